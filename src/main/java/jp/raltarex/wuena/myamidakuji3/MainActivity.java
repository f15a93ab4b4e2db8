/*
 * Shows the amidakuji ladder by making a new MyAmidakuji3 view the activity's whole content.
 */
package jp.raltarex.wuena.myamidakuji3;

import android.app.Activity;
import android.os.Bundle;

// 起動するとあみだくじの画面を表示する
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new MyAmidakuji3(this));
	}
}
