package com.gartetra.GameInfo;

/**
 * Constants for game
 */
public class Constants {
	// the item codes for each animal
	public static final String ITEM_CAT1 = "yellow_cat";
	/**
	 * Item codes follow the same order as the animal IDs below (CAT1 to RAT), so keep both lists
	 * aligned when adding an animal.
	 */
	public static final String ITEM_CAT2 = "black_cat";
	public static final String ITEM_CAT3 = "christmas_cat";
	public static final String ITEM_DOG = "animal_dog";
	public static final String ITEM_RAT = "animal_rat";
	
	// the code associated with the in-app purchase points, 0,1,2,3,4
	public static final String SKU_PTS0 = "pts0";
	/**
	 * The digit in each SKU code matches the purchase tier numbered 0 to 4 above.
	 */
	public static final String SKU_PTS1 = "pts1";
	public static final String SKU_PTS2 = "pts2";
	public static final String SKU_PTS3 = "pts3";
	public static final String SKU_PTS4 = "pts4";
	
	// animal ID
	public static final int CAT1 = 0;
	public static final int CAT2 = 1;
	public static final int CAT3 = 2;
	public static final int DOG = 3;
	/**
	 * RAT is the highest ID, and ANIMAL_COUNT is RAT + 1 (5). A new animal needs the next ID and a
	 * larger count.
	 */
	public static final int RAT = 4;
	
	// Facebook action codes
	public static final int FB_LOGIN = 0;
	public static final int FB_SUBMIT = 1;
	public static final int FB_INVITE = 2;
	
	// total animals count
	public static final int ANIMAL_COUNT = 5;
	
	// Leadbolt banner ad section id
	public static final String LEADBOLT_BANNER_SECTION_ID_320 = "YOUR_LEADBOLT_BANNER_SECTION_ID_320";
	public static final String LEADBOLT_BANNER_SECTION_ID_480 = "YOUR_LEADBOLT_BANNER_SECTION_ID_480";
	public static final String LEADBOLT_BANNER_SECTION_ID_640 = "YOUR_LEADBOLT_BANNER_SECTION_ID_640";
	public static final String LEADBOLT_BANNER_SECTION_ID_720 = "YOUR_LEADBOLT_BANNER_SECTION_ID_720";
	// Leadbolt interstitial ad section id
	public static final String LEADBOLT_INTERSTITIAL_SECTION_ID = "YOUR_LEADBOLT_INTERSTITIAL_SECTION_ID";
	// Leadbolt ad timeout
	public static final int LEADBOLT_TIMEOUT = 20;
	
	// Google Play billing public key
	public static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	
	// Debug flag for purchased animals
	public static boolean DEBUG_PURCHASED = true;
}
