package com.seltebex.texaspoker.indiaen.uc;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.c.a.a.a.b.c;
import com.c.a.b.a.j;
import com.c.a.b.d_2;
import com.c.a.b.f;
import com.c.a.b.g;
import com.c.a.b.h;

public class TexasPokerApplication extends Application {

	public static void initImageLoader(Context context) {
		d_2 options = new f()
				.a(false)
				.b(true)
				.a(Bitmap.Config.RGB_565)
				.a();
		h config = new com.c.a.b.j(context)
				.a(3)
				.a()
				.a(new c())
				.a(j.LIFO).a(options).b();
		g.a().a(config);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// onCreate runs before any activity of the process, so the loader is configured before
		// screens use it.
		initImageLoader(getApplicationContext());
	}

}
