/*
 * Grid adapter that shows one image per CommunityFWList item, using its purl and the shared
 * Universal Image Loader instance. The constructor sets up that loader with a 2 MB memory cache
 * and a disc cache under "liul/imgCache". It also builds options2, which uses jxjd as the
 * placeholder while loading, for an empty URL and on failure. getView reuses rows through Holder
 * and sizes each image from the current screen width.
 */
package ll.formwork.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.evlenia.cloud.hxjd.R;

import java.io.File;

public class GridviewAdapter extends CommonAdapter<Integer> {

	/**
	 * getInstance returns the library's single shared loader, so the init call in the constructor
	 * configures it for every user of that loader.
	 */
	protected ImageLoader mImagerLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private int mposition = -1;
	private File cacheDir;
	private DisplayImageOptions options2;
	public GridviewAdapter(Context context) {
		// The superclass stores the context, which getView later casts to Activity, and rebuilds
		// the shared preferencesUtil.
		super(context);
		cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"liul/imgCache");
		// ImageLoader的默认配置的建造类
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) // 按使用频率淘汰的内存缓存,为2M
				.memoryCacheSize(2 * 1024 * 1024)// 缓存大小的控制,为2M
				.discCache(new UnlimitedDiscCache(cacheDir))// 使用cacheDir作为磁盘缓存
				.discCacheFileCount(1000)// 缓冲文件夹中文件的数量
				.defaultDisplayImageOptions(
						DisplayImageOptions.createSimple()) // 默认的参数设置
				.writeDebugLogs()
				.build();// Builder设计模式
		// 初始化ImageLoader的配置
		mImagerLoader.init(config);
		
		
		// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, and IN_SAMPLE_INT decodes
		// images scaled down by a whole-number factor.
		options2 = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageOnLoading(R.drawable.jxjd)
		.showImageForEmptyUri(R.drawable.jxjd)
		.showImageOnFail(R.drawable.jxjd).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder ;
		if(convertView == null){
		 mHolder = new Holder();
		// Inflated with no parent. The ImageView in wuye_item must sit inside a LinearLayout,
		// because its layout params are cast to LinearLayout.LayoutParams below.
		convertView = LayoutInflater.from(context).inflate(R.layout.wuye_item, null);
		mHolder.iv = (ImageView) convertView.findViewById(R.id.imageview);
		convertView.setTag(mHolder);
		}else{
			mHolder = (Holder) convertView.getTag();
		}
		// Reads list by the raw position, not through getItem, so the page offset of CommonAdapter
		// does not apply here.
		mImagerLoader.displayImage(list.get(position).getPurl(), mHolder.iv, options2);
		Display currDisplayllq = ((Activity)context).getWindowManager().getDefaultDisplay();
		 int displayWidthllq = currDisplayllq.getWidth();
		currDisplayllq.getHeight();
		// Example for a 720-pixel-wide screen: the width is 720 * 6 / 9 / 2 = 240, and the height
		// is 720 * 182 / 320 = 409, then * 3 / 5 = 245. Integer division drops the fractions at
		// each step.
		int onellq = displayWidthllq * 6 / 9 / 2;
		int twollq = displayWidthllq * 182 / 320 * 3 / 5;
		LinearLayout.LayoutParams paramsllq = (LinearLayout.LayoutParams) mHolder.iv
				.getLayoutParams();
		// The margins are raw pixels, so they do not scale with screen density.
		paramsllq.setMargins(10, 10, 10, 10);
		paramsllq.width = onellq;
		paramsllq.height = twollq;
		mHolder.iv.setLayoutParams(paramsllq);
		return convertView;
	}

	public class Holder {
		ImageView iv;
	}
	
}
