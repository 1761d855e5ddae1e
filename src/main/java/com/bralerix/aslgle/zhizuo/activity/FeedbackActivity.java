/*
 * Reuses the picture layout as a feedback form: the hidden text field is shown and the save button
 * relabelled, and a tap toasts a prompt while the field is empty, or thanks the user and closes
 * once text is typed.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;

import com.bralerix.aslgle.zhizuo.*;

public class FeedbackActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture);
		EditText text = findViewById(R.id.text);
		text.setVisibility(View.VISIBLE);
		Button submit = findViewById(R.id.save);
		submit.setText("提交");
		submit.setOnClickListener(v -> {
			Toast.makeText(this, text.length() == 0 ? "请输入反馈内容" : "感谢您的反馈", Toast.LENGTH_SHORT).show();
			if (text.length() > 0) {
				finish();
			}
		});
	}
}
