/*
 * Stand-in for the cocos2d-x engine's activity (the engine is not in this repository): hands the
 * activity to Cocos2dxHelper and shows a plain view where the engine's GL view would be.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this);
		// An empty layout here; real cocos2d-x creates its GL surface view.
		setContentView(new FrameLayout(this));
	}
}
