/*
 * Shows up to three splash images over a UnityPlayer view, one after another, until DeleteSplash
 * removes the view. ShowSplash loads images into a shared list, trying PNG assets first and
 * drawable resources of the same names if no asset loads. It then adds an ImageView to the player
 * and starts a timer that shows and drops the list's head on each tick. The single instance comes
 * from a holder class, so both methods share the list, the view and the remembered player.
 */
package com.pellalix.unity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.pellalix.android.ActivityManager;
import com.unity3d.player.UnityPlayer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Splash {
	private ImageView m_splashView = null;

	/**
	 * Holds either decoded Bitmaps or drawable resource IDs as Integers; the display code checks
	 * the type of each entry.
	 */
	private List   resources = new ArrayList();
	/**
	 * The player the view was added to. ShowSplash uses it when passed null, and DeleteSplash does
	 * nothing until it is set.
	 */
	private UnityPlayer mUnityPlayer = null;

	private Splash() {
	}

	public static Splash getInstance(){
        return SplashHolder.SplashInstance;
    }

    /**
     * The nested holder creates the instance the first time getInstance reads it.
     */
    public static class SplashHolder{
        private static final Splash SplashInstance = new Splash();
    }

	public  void ShowSplash(UnityPlayer unityPlayer) {
		if(unityPlayer == null)unityPlayer = mUnityPlayer;
		// A non-empty list or a view not yet deleted means images are already loaded or showing,
		// so repeated calls return without adding a second view.
		if(resources.size() > 0 || m_splashView != null)
			return;
		// Splash images from assets first, drawables as fallback
		for(int i=0;i<3;i++) {
			try {
				// Loads splash_image_0.png to splash_image_2.png in order; the first missing or
				// undecodable file ends the loop, so if image 1 is absent only image 0 is used.
				InputStream st = ActivityManager.getActivity().getAssets().open(String.format("splash_image_%s.png",i));
				if(st == null){
					break;
				}
				Bitmap bm = BitmapFactory.decodeStream(st);
				st.close();
				if(bm == null)
					break;
				else
					resources.add(bm);
			}catch (Exception ex) {
				Log.e("Splash", ex.getMessage());
				break;
			}
		}
		if(resources.size() <= 0 || unityPlayer == null) {
			if(unityPlayer == null) {
				// Without a player there is nowhere to show images, so any loaded bitmaps are
				// dropped and the method ends.
				resources.clear();
				return;
			}
			for(int i=0;i<3;i++) {
				// Drawable IDs splash_image_0 to splash_image_2 are looked up the same way; an ID
				// of 0 means no such drawable and stops the loop.
				int resId = ActivityManager.getActivity().getResources().getIdentifier("splash_image_"+i, "drawable",ActivityManager.getActivity().getPackageName());
				if(m_splashView == null && resId != 0) {
					resources.add(resId);
				}else {
					break;
				}
			}
			if(resources.size() <= 0)
				return;
		}
		Log.e("Splash", "ShowSplash");
		try {
			m_splashView = new ImageView(ActivityManager.getActivity());
			
			m_splashView.setBackgroundColor(Color.WHITE);
			
			m_splashView.setScaleType(ScaleType.CENTER_CROP);
			// The player is remembered once the view is added, so DeleteSplash can remove it
			// later.
			unityPlayer.addView(m_splashView);
			mUnityPlayer = unityPlayer;

			if(resources.get(0) instanceof Bitmap) {
				m_splashView.setImageBitmap((Bitmap) resources.get(0)) ;
			}else if(resources.get(0) instanceof Integer) {
				m_splashView.setImageResource((int) resources.get(0));
			}

			// Runs 6000 ms with a tick about every 1750 ms, starting at once. Each tick shows the
			// list's head and removes it, so with three images the third appears near 3500 ms and
			// stays after the list empties.
			new CountDownTimer(6000, 1750) {
				public void onTick(long millisUntilFinished) {
					if(resources.size() > 0) {
						if(m_splashView != null) {
							if(resources.get(0) instanceof Bitmap) {
								m_splashView.setImageBitmap((Bitmap) resources.get(0)) ;
							}else if(resources.get(0) instanceof Integer) {
								m_splashView.setImageResource((int) resources.get(0));
							}
						}
						resources.remove(0);
					}
				}
				public void onFinish() {
				}
			}.start();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public  void DeleteSplash() {
		if (mUnityPlayer == null)
			return;
		if (m_splashView != null) {
			Log.e("Splash", "DeleteSplash");
			ActivityManager.getActivity().runOnUiThread(new Runnable() {
				public void run() {
					// Runs on the UI thread, which owns the view; the new empty list and null view
					// let a later ShowSplash start over.
					mUnityPlayer.removeView(m_splashView);
					resources = new ArrayList();
					m_splashView = null;
				}
			});
		}
	}
}
