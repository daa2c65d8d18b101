/*
 * Runs a profile-editing screen that fills the avatar, sex, phone and nickname from
 * preferencesUtil. The user can pick a new avatar and choose a sex, then submit the form. Picking
 * a photo stores its path in picPath, and the submit handler reads that path to choose between an
 * upload request and a plain request. The async task reports back through showSuggestMsg and
 * showResult. On an "ok" reply the returned profile is written back to preferences and the screen
 * closes.
 */
package com.evlenia.cloud.hxjd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

import ll.formwork.interfaces.Qry;
import ll.formwork.manager.ScreenManager;
import ll.formwork.mvc.model.Commonality;
import ll.formwork.tcpip.HttpQry;
import ll.formwork.tcpip.LLAsyTask;
import ll.formwork.util.Static;
import ll.formwork.wight.CustomizeToast;
import ll.formwork.wight.ShowProgress;

public class ModifyingDataActivity extends BaseActivity implements View.OnClickListener,Qry {
	private LinearLayout back_image_left;
	private CustomizeToast customizeToast;
	private ImageView login_title_iv;
	private TextView xb_tv;
	/**
	 * The array order matches the dialog's which index: 0 is 男 and 1 is 女.
	 */
	private String[] itemSex={"男","女"};
	private TextView sjh_tv;
	private TextView name_tv; 
	private TextView bumen_tv;
	private ShowProgress showProgress;
	private DisplayImageOptions options;
	private String  picPath;
    /**
     * Request code sent with the photo picker launch and checked again in onActivityResult.
     */
    public static final int TO_SELECT_PHOTO = 3;
	@Override
	public void initView() {
		setContentView(R.layout.activity_modifying_data);
		// The same placeholder image is shown while loading, for an empty URI and on failure, so
		// the avatar is never blank.
		options = new DisplayImageOptions.Builder()  
		.cacheInMemory(true)  
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)  
		.showImageOnLoading(R.drawable.morentouxiang)   
		.showImageForEmptyUri(R.drawable.morentouxiang)  
		.showImageOnFail(R.drawable.morentouxiang)    
		.build(); 
		setTitle();
		setContent();
	}

	
	/**
	 * Ends by calling setContent, which initView also calls right after, so the views are filled
	 * twice from the same stored values.
	 */
	private void setTitle(){
		customizeToast = new CustomizeToast(this);
		TextView titleTV = (TextView) findViewById(R.id.item2);
		titleTV.setText("修改资料");
		titleTV.setVisibility(View.VISIBLE);
		Button btn_back=(Button) findViewById(R.id.item1);
		Button btn_tjxg=(Button) findViewById(R.id.item3);
		btn_tjxg.setVisibility(View.VISIBLE);
		btn_tjxg.setText("提交");
		btn_tjxg.setOnClickListener(this);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(this);
		back_image_left = (LinearLayout) findViewById(R.id.back_image_left);
		back_image_left.setOnClickListener(this);
		setContent();
	}

	private void setContent(){
		login_title_iv = (ImageView) findViewById(R.id.login_title_iv);
		login_title_iv.setOnClickListener(this);
		mImagerLoader.displayImage(preferencesUtil.getUserImg(), login_title_iv, options);
		xb_tv=(TextView) findViewById(R.id.xb_tv);
		// A blank stored sex shows 男 instead, so the submit check on sex passes by default.
		if("".equals(preferencesUtil.getSex())){
			xb_tv.setText("男");
		}else {
			xb_tv.setText( preferencesUtil.getSex());
		}
		xb_tv.setOnClickListener(this);
		sjh_tv=(TextView) findViewById(R.id.sjh_tv);
		sjh_tv.setText(preferencesUtil.getPhone());
		// The field is typed as TextView, but the cast shows the layout view is an EditText, so
		// the nickname can be edited.
		name_tv=(EditText) findViewById(R.id.name_tv);
		name_tv.setText(preferencesUtil.getNike());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_title_iv:
			Intent intent = new Intent(ModifyingDataActivity.this,SelectPicActivity.class);
			intent.putExtra("type", 1);
			startActivityForResult(intent, TO_SELECT_PHOTO);
			break;
		case R.id.back_image_left:
			ScreenManager.getScreenManager().goBlackPage();
			finish();
			break;
		case R.id.item1:
			ScreenManager.getScreenManager().goBlackPage();
			finish();
			break;
		case R.id.item3:
			// picPath is non-null only after a photo was returned, and then the file goes up under
			// the "head" part of a POST; otherwise the same fields go in a GET.
			if(picPath!=null){
				// The warning toast shows only when the trimmed sex text is empty.
				if( !xb_tv.getText().toString().trim().equals("") && xb_tv.getText().toString().trim()!=null ){
					// Removes spaces inside the number as well, so "12 34" is sent as "1234".
					String phone = sjh_tv.getText().toString().trim().replaceAll(" ", "");
					Map<String, String> params = new HashMap<String ,String>();
					params.put("yhlsh", preferencesUtil.getLogId());
					params.put("sex",xb_tv.getText().toString().trim());
					params.put("phone",phone);
					// Address is always sent empty from this screen.
					params.put("address", "");
					params.put("yhnc", name_tv.getText().toString().trim());
					// Passing this as the Qry lets the task call showSuggestMsg and showResult
					// here.
					new LLAsyTask(ModifyingDataActivity.this,
							this, true, true).execute(new HttpQry("POST",Static.UPDATEINFO,Static.urlStringUpDateInfo + "&orginCode="+Static.ORGINCODE,picPath,"head",params));
				}else {
					customizeToast.SetToastShow("请您选择性别！");
				}
			}else {
				if( !xb_tv.getText().toString().trim().equals("") && xb_tv.getText().toString().trim()!=null ){
					String phone = sjh_tv.getText().toString().trim().replaceAll(" ", "");	
					// Same keys as the upload branch, but the map is typed Object for the GET
					// constructor of HttpQry.
					Map<String, Object> params = new HashMap<String ,Object>();
					params.put("yhlsh", preferencesUtil.getLogId());
					params.put("sex",xb_tv.getText().toString().trim());
					params.put("phone",phone);
					params.put("address", "");
					params.put("yhnc", name_tv.getText().toString().trim());
					new LLAsyTask(ModifyingDataActivity.this,
							this, true, true).execute(new HttpQry("GET",Static.UPDATEINFO,Static.urlStringUpDateInfo + "&orginCode="+Static.ORGINCODE,params));
				}else {
					customizeToast.SetToastShow("请您选择性别！");
				}
			}
			break;
		case R.id.xb_tv:
			new AlertDialog.Builder(ModifyingDataActivity.this)  
			.setTitle("请选择性别")  
			.setItems(itemSex, new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int which) {
					switch(which){
					case 0:
						xb_tv.setText("男");
						break;
					case 1:
						xb_tv.setText("女");
						break;
					}   
				}  
			})  
			.show(); 
			break;
		}
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or any other request code leaves picPath and the avatar unchanged.
		if(resultCode==RESULT_OK && requestCode == TO_SELECT_PHOTO){
            picPath = data.getStringExtra("photo_path");
            Log.d("ljl", "图片的路径----"+picPath);
            // Decoded at the largest halving that still covers the avatar, not at the photo's full size.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picPath, opts);
            // Layout params width is negative for MATCH_PARENT or WRAP_CONTENT, so it is clamped
            // to 1, which lets the loop halve until a side drops below 2.
            int side = Math.max(login_title_iv.getLayoutParams().width, 1);
            opts.inSampleSize = 1;
            // For a 4000x3000 photo and a side of 200, the size goes 2, 4, 8, then 16, where the
            // halves are 250x187. At 32 the width would be 125, which is under 200, so 16 is kept.
            while (opts.outWidth / (opts.inSampleSize * 2) >= side && opts.outHeight / (opts.inSampleSize * 2) >= side) {
                opts.inSampleSize *= 2;
            }
            opts.inJustDecodeBounds = false;
            Bitmap bm = BitmapFactory.decodeFile(picPath, opts);
            // This BitmapDrawable constructor is deprecated, which is why the method suppresses
            // deprecation warnings.
            Drawable drawable = new BitmapDrawable(bm);
    		login_title_iv.setImageDrawable(drawable);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void doQuery() {
		
	}

	@Override
	public void showSuggestMsg() {
		// The show call is posted through handler rather than run directly inside this callback.
		showProgress = ShowProgress.getInstance(this, getResources().getString(R.string.loading));
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				showProgress.showProgress(ModifyingDataActivity.this);			
			}
		});
	}

	@Override
	public void isSucceed(boolean isSucceed) {
		
	}

	@Override
	public void showResult(int what, Object result) {
		// Only the UPDATEINFO reply is handled, and a null result is ignored silently.
		if(what == Static.UPDATEINFO){
			Commonality commonality = (Commonality) result;
			if(commonality!=null){
				if(commonality.getCode().equals("ok")){

					// Fields are taken from the first returned entry, so the server's values, not
					// the form's, become the stored profile.
					preferencesUtil.setNike(commonality.getLoginReturns().get(0).getYhnc());
					preferencesUtil.setPhone(commonality.getLoginReturns().get(0).getPhone());
					preferencesUtil.setAddress(commonality.getLoginReturns().get(0).getAddress());
					// The head value goes through Static.getImgUrl before it is stored, so a later
					// setContent can load it as the avatar URL.
					preferencesUtil.setUserImg(Static.getImgUrl(commonality.getLoginReturns().get(0).getHead()));
					preferencesUtil.setSex(commonality.getLoginReturns().get(0).getSex());
					customizeToast.SetToastShow("修改成功！");
					ScreenManager.getScreenManager().goBlackPage();
					finish();
				}else {
					// On any code other than "ok", the server message is shown and the screen
					// stays open for another try.
					customizeToast.SetToastShow(commonality.getMsg());
				}
			}
		}
	}
	
}
