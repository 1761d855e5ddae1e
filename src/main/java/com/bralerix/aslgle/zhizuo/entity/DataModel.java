/*
 * Wraps a drawable resource id; getTopData lists emoji1 to emoji3 and getDownData lists emoji4 to
 * emoji9, and each call builds a new ArrayList of new DataModel objects in that order.
 */
package com.bralerix.aslgle.zhizuo.entity;

import com.bralerix.aslgle.zhizuo.*;

import java.util.*;

public class DataModel {
	private final int img;

	public DataModel(int img) {
		this.img = img;
	}

	public int getImg() {
		return img;
	}

	public static List<DataModel> getTopData() {
		return of(R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3);
	}

	public static List<DataModel> getDownData() {
		return of(R.drawable.emoji4, R.drawable.emoji5, R.drawable.emoji6, R.drawable.emoji7, R.drawable.emoji8, R.drawable.emoji9);
	}

	private static List<DataModel> of(int... imgs) {
		List<DataModel> res = new ArrayList<>();
		for (int img : imgs) {
			res.add(new DataModel(img));
		}
		return res;
	}
}
