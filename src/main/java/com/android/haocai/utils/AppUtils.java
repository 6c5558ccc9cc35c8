/*
 * Static helpers shared across screens: device and locale strings, sorted query strings, duration
 * formatting, Picasso image loading with a size suffix on the URL, paging updates for
 * PullToRefreshListView, app directory setup, request ids and date comparison. The paging pair
 * works together. handleLoadResult ends a refresh or load-more and decides whether more pages
 * exist. handleLoadError shows the error through ErrorMessages and returns the rolled-back page
 * for the caller to keep. The methods hold no state of their own.
 */
package com.android.haocai.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.haocai.adapter.ItemListAdapter;
import com.android.haocai.config.StorageConfig;
import com.android.haocai.pullToRefresh.PullToRefreshListView;
import com.android.haocai.userinfo.UserInfoCache;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class AppUtils {
	public static String getUserAgent(Context context) {
		// Builds a new WebView on every call only to read its default user-agent string, so each
		// call pays for a view construction.
		return new WebView(context).getSettings().getUserAgentString();
	}

	public static String getLocaleTag() {
		Locale locale = Locale.getDefault();
		// Joins language and country with a hyphen, such as zh-CN; a locale with no country gives
		// a trailing hyphen, like zh-.
		return locale.getLanguage() + "-" + locale.getCountry();
	}
	public static String buildQueryString( Map<String, String> params) {
		SortedMap<String,String> objectToSort = new TreeMap<String,String>();
				
		Object[] keys= params.keySet().toArray();

		Arrays.sort(keys);

		// The TreeMap orders keys on its own, so entries come out ascending by key whatever order
		// the input map had.
		for (int i = 0; i < keys.length; i++) {
		  objectToSort.put(keys[i].toString(), params.get(keys[i]));
		}

		// A tail map from the first key keeps every entry; on an empty params map firstKey throws
		// NoSuchElementException.
		SortedMap<String,String> objectSortedAndTrimmed = objectToSort.tailMap(objectToSort.firstKey());

		StringBuilder sb=new StringBuilder();
	    for(String key:objectSortedAndTrimmed.keySet()){
	    	 // Keys and values are appended as they are, with no URL encoding, and a null value
	    	 // prints as null; {b=2, a=1} gives a=1&b=2.
	    	 sb.append(key).append("=").append(objectSortedAndTrimmed.get(key)).append("&");	    	 
	    }
	    // Drops the trailing ampersand the loop leaves behind.
	    sb.deleteCharAt( sb.length() - 1 );
	    return sb.toString();
	}
	
	public static boolean isExternalStorageMounted(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static  String formatDuration(int secondTime){
		String videoDuration = "";
		// Pads seconds and whole minutes to two digits: 5 gives 00:05, 125 gives 02:05 (125/60=2,
		// 125%60=5), 754 gives 12:34. Minutes are not folded into hours, so 6000 gives 100:00.
		if (secondTime < 60){
			if (secondTime <10){
				videoDuration = "00:0"  + String.valueOf(secondTime);
			}
			else
			{
				videoDuration = "00:"  + String.valueOf(secondTime);
			}
		}
		else 	if (secondTime >= 60) {
		
			if (secondTime % 60 < 10 && secondTime / 60 < 10){
				videoDuration = "0"  + String.valueOf(secondTime/60) +
				                    ":0"+ String.valueOf(secondTime%60) ;
			}
			else
				if (secondTime % 60 < 10 && secondTime / 60 >= 10){
					videoDuration = String.valueOf(secondTime / 60) +
                    ":0"+ String.valueOf(secondTime%60) ;
				}
				else
					if (secondTime % 60 >= 10 && secondTime / 60 < 10){
						videoDuration = "0"  + String.valueOf(secondTime/60) +
		                    ":"+ String.valueOf(secondTime%60) ;
					}
					else
						if (secondTime % 60 >= 10 && secondTime / 60 >= 10){
							videoDuration = String.valueOf(secondTime / 60) +
                            ":"+ String.valueOf(secondTime%60) ;
						}
		}
		else
			videoDuration = "00:00";

		return videoDuration;
}
	
	public static void loadSmallImage(Context mContext, ImageView recipeImage, String imgUrl) {
	 
		// The three loaders append the same fixed query suffix, differing only in its number (144,
		// 400, 800), and let Picasso fetch asynchronously into the view.
		Picasso.with(mContext).load(imgUrl+"?imageView/2/w/144").into(recipeImage);	  
	    }

	public static void loadMediumImage(Context mContext, ImageView bigImgView, String url) {
		 
		Picasso.with(mContext).load(url+"?imageView/2/w/400").into(bigImgView); 
	}
	public static void loadLargeImage(Context mContext, ImageView userImgView, String imgUrl) {
		 
		Picasso.with(mContext).load(imgUrl+"?imageView/2/w/800").into(userImgView);	  
	}

	public static <T>  void handleLoadResult(PullToRefreshListView listView,ItemListAdapter<T> mAdapter,List<T> items,int mPage) {
		// Both spinners stop first, whichever gesture started the load.
		listView.stopRefresh();
		listView.stopLoadMore();		
		 // Page 0 is a refresh: the list is replaced, and a null result or fewer than 20 items
		 // marks the end of data. A later page appends its items, and an empty or null result
		 // marks the end. Nothing here sets more data back to true.
		 if (mPage == 0) {
			 mAdapter.replaceItems(items); 
			 if(items!=null)
			 {
				 if(items.size()<Integer.valueOf("20"))
				listView.setHasMoreData(false);		 
			 }
			 else {
				 listView.setHasMoreData(false);		
			}
         
		 } else {  
			 	mPage++;
		        if (items != null&&items.size()>0) {
		        	mAdapter.addItems(items);
		       } else {
		            listView.setHasMoreData(false);         
		        }
	    }
	} 
	/**
	 * Only a failed later page stops further loading. A failure on page 0 leaves the more-data
	 * flag unchanged. Returns the page counter rolled back past the failed page, for the caller
	 * to store.
	 */
	public static <T>  int handleLoadError(PullToRefreshListView listView,int mPage,Context context,String error_code) {
		// Stops both spinners before the message is shown, just as handleLoadResult does.
		listView.stopRefresh();
		listView.stopLoadMore();	
		ErrorMessages.showError(context, error_code);
		if (mPage > 0) {
			listView.setHasMoreData(false);
			// For example, a failed page 3 returns 2.
			mPage--;
		}
		return mPage;
	}
	
	public static File getAppDirectory() {
		// The directory sits at the external storage root under StorageConfig.appDirName and is
		// created with any missing parents on first use.
		File appFile =new File (Environment.getExternalStorageDirectory(),StorageConfig.appDirName);
		  if(!appFile.exists())
		  {
			  appFile.mkdirs();
	      }
		return appFile;
	}
	 
	
	@SuppressLint("SimpleDateFormat")
	public static String generateRequestId(Context context,String verson){
		 String strFileName="";
		 SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddhhmmss");
		// Concatenates the cached user's id, the version string and a yyyyMMddhhmmss timestamp
		// with no separators; hh is the 12-hour clock field.
		strFileName = UserInfoCache.getUserInfo(context).getId() + verson+sdfDate.format(new Date(System.currentTimeMillis()));
		 return strFileName;
	}

	 public static DisplayMetrics getScreenMetrics(Context context){
		   WindowManager WManager=(WindowManager)context.getSystemService(context.WINDOW_SERVICE);
		   DisplayMetrics outMetrics = new DisplayMetrics();
		   // getMetrics fills outMetrics in place from the default display.
		   WManager.getDefaultDisplay().getMetrics(outMetrics);
		   return outMetrics;
	 }

	 //判断两个日期是否是同一天

	 public static boolean isSameDay(Date date1,Date date2){
		 boolean sameDay=false;

		 Calendar calendar1= Calendar.getInstance();
		 calendar1.setTime(date1);
		 Calendar calendar2= Calendar.getInstance();
		 calendar2.setTime(date2);

		 // Compares year, month and day in the default time zone of Calendar.getInstance, so the
		 // time of day is ignored.
		 sameDay = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)&&
				 calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)&&
				 calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
		 return sameDay;
	 }

}
