/*
 * Loads a server-defined form for one activity, renders its fields, validates them and uploads the
 * filled values together with any chosen image or video files. onCreate reads the activity ids
 * from the intent, wires a Saripaar Validator to this class as its listener, then calls
 * requestFormInfo. bindFields keeps the returned FieldBean list, and those same objects are shared
 * state: picker results write file paths into them, and buildJsonInfo reads them back at submit
 * time. Submitting runs validate, and only onValidationSucceeded leads to submitFormData and the
 * multipart upload.
 */
package com.tornevel.haxuan.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.model.FieldBean;
import com.tornevel.haxuan.model.FileInfoBean;
import com.tornevel.haxuan.model.FormInfoBean;
import com.tornevel.haxuan.model.TextInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.net.UploadCallback;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.ImageUtils;
import com.tornevel.haxuan.view.FormFieldBuilder;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormActivity extends NetBaseActivity implements Validator.ValidationListener
{
	/**
	 * These must point at the thumbnail and hint views of the field whose picker was launched
	 * before onActivityResult runs. The view's plain tag must hold that field's FieldBean, and for
	 * the camera code the tag_photo_path tag must hold the photo's path.
	 */
	public ImageView imageView;
	public TextView hintView;
	/**
	 * Sent with the submit request, or as an empty string when null or empty; it is not assigned
	 * in this class.
	 */
	String action;
	
	/**
	 * Set by bindFields; submitFormData reads it, so submitting assumes the form has already been
	 * bound.
	 */
	private ArrayList<FieldBean> fieldList;
	/**
	 * Replaced with a new list on every buildJsonInfo call; submitFormData then attaches one file
	 * per entry.
	 */
	private ArrayList<FileInfoBean> fileList;
	
	private Validator validator;
	
	private String activityId;
	private String bigActivityId;
	
	TextView titleView;
	private LinearLayout fieldLayout;
	
	/**
	 * Posts the user id, ctype 1 and the activity id to goToFillStep2; ActivityInfoCallback gets
	 * this activity as both context and target for the response.
	 */
	private void requestFormInfo()
	{
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("activityId", activityId);
		
		HttpClient.request(this, 
				new StringBuilder(AppPaths.baseUrl).append("goToFillStep2").toString(), 
				new ActivityInfoCallback(this, this), params);
	}
	
	final void bindFields(ArrayList<FieldBean> fieldList) 
	{
		this.fieldList = fieldList;
		// The builder gets the field list, the target layout and the shared validator; the
		// reference is not kept after construction.
		FormFieldBuilder formFieldBuilder = new FormFieldBuilder(this, this.fieldList,fieldLayout,this.validator);
		
	}
	
	/**
	 * Splits fields by type. Types 1 and 2 become text entries whose value, with null turned into
	 * an empty string, is URL-encoded as UTF-8; for example "a b" becomes "a+b". Types 3 and 4
	 * become file entries only when a path has been set. Every other type is dropped. Both lists
	 * go into a FormInfoBean that Gson turns into the JSON string.
	 */
	private String buildJsonInfo(ArrayList<FieldBean> fieldList) throws UnsupportedEncodingException {
		String jsonInfo = "";
		ArrayList<TextInfoBean> textInfos = new ArrayList<TextInfoBean>();
		fileList = new ArrayList<FileInfoBean>();
		
		for (FieldBean fieldBean : fieldList) {
			switch (fieldBean.fieldType) {
			case 1:
			case 2:
				TextInfoBean textBean = new TextInfoBean();
				String fieldValue = fieldBean.fieldValue;
				fieldValue = TextUtils.isEmpty(fieldValue)?"":fieldValue;
				textBean.fieldName = fieldBean.fieldName;
				textBean.fieldValue = URLEncoder.encode(fieldValue, "utf-8");
				textBean.fieldType = fieldBean.fieldType;
				textInfos.add(textBean);
				break;
			case 3:
			case 4:
				// File fields the user never filled are left out, so fileList only holds real
				// paths.
				if (!TextUtils.isEmpty(fieldBean.fieldValue)) {
					FileInfoBean fileBean = new FileInfoBean();
					fileBean.fieldName = fieldBean.fieldName;
					fileBean.fieldValue = fieldBean.fieldValue;
					fileBean.fieldType = fieldBean.fieldType;
					fileList.add(fileBean);
				}
				
				break;

			default:
				break;
			}
		}
		
		FormInfoBean formInfo = new FormInfoBean();
		formInfo.textInfos = textInfos;
		formInfo.fileInfos = fileList;
		Gson gson = new Gson();
		jsonInfo = gson.toJson(formInfo);
		return jsonInfo;
	}

	/**
	 * Builds the multipart parameters in a fixed order: identity, ids, action and the JSON,
	 * followed by one file part per file entry. If encoding throws, the request is still sent with
	 * jsonInfo left as initialized.
	 */
	private void submitFormData() {
		String jsonInfo = "";
		try {
			jsonInfo = buildJsonInfo(this.fieldList);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		List<Pair<String, Object>> params = new ArrayList<Pair<String, Object>>();
		params.add(Pair.create("uid", (Object)Prefs.getString("uid")));
		
		params.add(Pair.create("", (Object)AppPaths.version)); 
		params.add(Pair.create("ctype", (Object)"1"));
		params.add(Pair.create("activityId", (Object)this.activityId));
		// Null or empty ids and actions are sent as empty values rather than left out.
		params.add(Pair.create("bigActivityId", (Object)(TextUtils.isEmpty(bigActivityId)?"":bigActivityId)));
		params.add(Pair.create("action", (Object)(TextUtils.isEmpty(action)?"":action)));
		params.add(Pair.create("jsonInfo", (Object)jsonInfo));
		// This loop must run after buildJsonInfo, because that call replaces fileList. Every file
		// is added under the same "files" key, in field order.
		for (FileInfoBean fileInfoBean : this.fileList)
		{
			
			params.add(Pair.create("files", (Object)new File(fileInfoBean.fieldValue)));
		}
		
		HttpClient.upload(this, 
				new StringBuilder(AppPaths.baseUrl).append("submitFillStep2").toString(), 
				new UploadCallback(this), params);
	}
	// 验证失败时显示错误信息
	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) 
	{
		String message = failedRule.getFailureMessage();
		// Only EditText can show an inline error, so it also takes focus; any other failing view
		// reports the message through show().
		if (failedView instanceof EditText) 
		{
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else 
		{
			show(message);
		}
	}
	public void preValidation() 
	{
	}
	// 验证通过后提交表单
	@Override
	public void onValidationSucceeded() 
	{
		submitFormData();
	}
	/**
	 * Each handled request code puts a 40x40 thumbnail into imageView, clears the hint and stores
	 * the file path in the tagged FieldBean, where buildJsonInfo later picks it up as a file
	 * entry. Code 11250 is a camera photo, 321 a gallery image, 4327 a picked video and 6600 a
	 * recorded video at AppPaths.videoPath. Results other than RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) 
		{
			if(requestCode == 11250)
			{
				String path = (String) imageView.getTag(R.id.tag_photo_path);
				Bitmap bitmap = ImageUtils.getImageThumbnail(path, 40, 40);
				imageView.setImageBitmap(bitmap);
				hintView.setHint("");
				FieldBean fieldBean = (FieldBean) imageView.getTag();
				fieldBean.fieldValue = path;
			}else if(requestCode == 321)
			{
				Uri selectImageUri = data.getData();
				Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), 
						selectImageUri,new String [] { 
						MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE });
				// If there is no cursor or no row, the field keeps its previous value.
				if(cursor == null || !cursor.moveToFirst())
				{
					if(cursor != null) cursor.close();
					return;
				}
				// Column 0 is DATA because of the projection order above.
				String path =  cursor.getString(0);
				Bitmap bitmap = ImageUtils.getImageThumbnail(path, 40, 40);
				imageView.setImageBitmap(bitmap);
				hintView.setHint("");
				FieldBean fieldBean = (FieldBean) imageView.getTag();
				fieldBean.fieldValue = path;
				cursor.close();
				
			}else if(requestCode == 4327)
			{
				Uri uri = data.getData();
				// A picker result with no URI only shows a message and leaves the field unchanged.
				if(uri == null)
				{
					show("请选择本地视频！");
					return;
				}
			    Cursor cursor = MediaStore.Video.query(getContentResolver(), uri, new String [] { 
			      MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.SIZE}); 
				if(cursor == null || !cursor.moveToFirst())
				{
					if (cursor != null) cursor.close();
					show("请选择本地视频！");
					return;
				}
				
				String path = cursor.getString(0);
				if (path == null || !path.toLowerCase().endsWith("")) 
				{    
					show("");    
				}else
				{
					// Column 1 is SIZE in bytes, and 31457280 is 30 × 1024 × 1024. For example, a
					// video of 31,457,281 bytes is rejected and the field keeps its old value.
					Long num = cursor.getLong(1);
					if(num > 31457280)//30M
					{
					    show("文件大小超过30M，请重新选择！");   
					}else
					{
						Bitmap bitmap = ImageUtils.getVideoThumbnail(path, 40, 40,MediaStore.Images.Thumbnails.MINI_KIND);
						imageView.setImageBitmap(bitmap);
						hintView.setHint("");
						FieldBean fieldBean = (FieldBean) imageView.getTag();
						fieldBean.fieldValue = path;
						cursor.close();
					}
				}
			}else if(requestCode == 6600)
			{
				String path = AppPaths.videoPath;
				Bitmap bitmap = ImageUtils.getVideoThumbnail(path, 40, 40,MediaStore.Images.Thumbnails.MINI_KIND);
				imageView.setImageBitmap(bitmap);
				hintView.setHint("");
				FieldBean fieldBean = (FieldBean) imageView.getTag();
				fieldBean.fieldValue = path;
			}
		}
	}
	
	/**
	 * Asks for confirmation before leaving. Only the confirm button runs the real back action;
	 * cancel just closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		final MessageDialog dialog = new MessageDialog(this, 2);
		dialog.setMessage(getResources().getString(R.string.exit_message));
		dialog.setConfirmButton(getResources().getString(R.string.confirm), new ButtonCallback() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// The qualified super call reaches the base back handling instead of this
				// override, which would only open the dialog again.
				FormActivity.super.onBackPressed();
			}
		});
		dialog.setCancelButton(getResources().getString(R.string.cancel), new ButtonCallback() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	
	/**
	 * title is assigned before super.onCreate, so it is already set when the base class's onCreate
	 * runs. requestFormInfo is called last, after the validator and fieldLayout exist, because
	 * bindFields passes both on to the builder.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		title = "4".equals(getIntent().getStringExtra("activityType"))?"":"";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form);
		
		bigActivityId = getIntent().getStringExtra("bigActivityId");
		
		validator = new Validator(this);
		validator.setValidationListener(this);
		fieldLayout = (LinearLayout) findViewById(R.id.fieldLayout);
		
		titleView = (TextView) findViewById(R.id.title);
		activityId = getIntent().getStringExtra("activityId");
		
		if (!TextUtils.isEmpty(activityId)) {
			backPressedTip = "" + activityId + "";
		}
		
		requestFormInfo();

	}
	
	/**
	 * Click handler for the submit button. It logs when an activity id is present, then starts
	 * validation; the outcome arrives through the two listener methods above.
	 */
	public void submitForm(View view) 
	{
		if (!TextUtils.isEmpty(activityId)) {
			AppLogger.logControl(this, "" + activityId + "");
		}
		validator.validate();
	}
}
