package com.bralerix.aslgle.zhizuo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.util.MediaUtils;

/**
 * Type 1 turns the picture grey, 2 cuts it to its centred square, 3 draws the typed text onto it.
 */
public class PictureEditorActivity extends AppCompatActivity {

    public static void show(Context context, String path, int type) {
        context.startActivity(new Intent(context, PictureEditorActivity.class).putExtra("path", path)
                .putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap src = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        int type = getIntent().getIntExtra("type", 1);
        int side = Math.min(src.getWidth(), src.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(type == 2 ? side : src.getWidth(), type == 2 ? side : src.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (type == 1) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        canvas.drawBitmap(src, (bitmap.getWidth() - src.getWidth()) / 2f, (bitmap.getHeight() - src.getHeight()) / 2f, paint);
        View save = MediaUtils.showPicture(this, bitmap);
        EditText text = findViewById(R.id.text);
        if (type == 3) {
            text.setVisibility(View.VISIBLE);
            paint.setColor(Color.RED);
            paint.setTextSize(side / 5f);
            save.setOnClickListener(v -> {
                if (text.length() == 0) {
                    Toast.makeText(this, "请输入文字", Toast.LENGTH_SHORT).show();
                    return;
                }
                canvas.drawText(text.getText().toString(), side / 10f, canvas.getHeight() / 2f, paint);
                findViewById(R.id.image).invalidate();
                MediaUtils.save(this, bitmap);
            });
        }
    }
}
