/*
 * Shows the policy text for the "rule" extra, fetched as JSON from the ApiConfig server on a
 * background thread and posted back to the main thread's TextView, which shows a loading message
 * until then.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.content.*;
import android.os.*;
import android.widget.*;

import androidx.appcompat.app.*;

import com.bralerix.aslgle.zhizuo.entity.*;
import com.google.gson.*;

import java.io.*;
import java.net.*;

public class PrivacyActivity extends AppCompatActivity {

	public static void showRule(Context context, int rule) {
		context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("rule", rule));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("加载中");
		setContentView(text);
		String url = ApiConfig.baseUrl + ApiConfig.getPolicy + "?rule=" + getIntent().getIntExtra("rule", 0);
		new Thread(() -> {
			String content;
			try (InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
				PolicyModel model = new Gson().fromJson(reader, PolicyModel.class);
				// A success code shows obj.privContent, any other code shows the server's msg, and
				// any exception shows the failure text.
				content = model.code == PolicyModel.SUCCESSCODE ? model.obj.privContent : model.msg;
			} catch (Exception e) {
				content = "加载失败";
			}
			String shown = content;
			runOnUiThread(() -> text.setText(shown));
		}).start();
	}
}
