/*
 * Runs the login screen. It checks the username and password fields, then posts the username and
 * an MD5 of the password to the server's userLogin endpoint; QQ and WeChat sign-in go through the
 * Tencent and Umeng SDKs. Replies from the server and the SDKs are handled by separate callback,
 * listener, runnable and handler objects. Each one is built with this activity and can use its
 * package-visible fields, such as thirdId, loginType, starName and profileHint. Static helpers
 * fetch bytes or streams over HTTP and save bitmaps as JPEG files. On resume, if a stored login
 * flag is already set, the screen broadcasts a login action and closes itself.
 */
package com.tornevel.haxuan.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.base.config.ShareConfig;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.CommonUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/***
 * 登录
 *
 */
public class LoginActivity extends NetBaseActivity implements
		Validator.ValidationListener {

	@ViewInject(R.id.log_link)
	TextView linkView;
	String tip;
	Bitmap avatar;
	String avatarName;
	Button thirdLoginButton;
	/** 图片保存路径 **/
	private static final String saveDir = AppPaths.imageDir;

	/**
	 * The validator checks this rule first (order 1). An empty field stops validation, and
	 * onValidationFailed shows the message on this field.
	 */
	@ViewInject(R.id.log_username)
	@Required(order = 1, message = "用户名不能够为空")
	private EditText usernameEdit;

	/**
	 * These rules run after the username rule. The regex accepts only 6 to 12 ASCII letters or
	 * digits, so "abc123" passes while "abc12" and "abc_123" fail.
	 */
	@Password(order = 3, message = "密码不能够为空")
	@Regex(pattern = "^[0-9a-zA-Z]{6,12}$", order = 4, message = "密码为6到12位的数字或字母")
	@ViewInject(R.id.log_password)
	EditText passwordEdit;
	private Validator validator;

	private EditText nickEdit = null;
	UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.tornevel.haxuan");

	private Button registerButton;
	private UserInfo qqUserInfo;

	/**
	 * checkFirstThirdLogin sends these four fields as form values, so they must be filled before
	 * it runs.
	 */
	String thirdNickname = "";
	String thirdAvatarUrl = "";
	String loginType = "";
	String thirdId = "";
	ProgressDialog progressDialog = null;
	
	// 请求微信接口获取用户信息
	final void getWeixinUserInfo(final String openId, final String token) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Stored before the request so that checkFirstThirdLogin can later send the WeChat openid
		// as thirdId.
		thirdId = openId;

		String url = "https://api.weixin.qq.com/sns/userinfo";
		map.put("access_token", token);
		map.put("openid", openId);
		HttpClient.request(this, url,new WeixinLoginCallback(this,this), map);

	}

	// 用微信授权码换取access_token
	final void getWeixinAccessToken(String code) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("appid", "");
		map.put("secret", "");
		map.put("code", code);
		map.put("grant_type", "authorization_code");
		// Trades the authorization code for an access token; LoginCompleteCallback handles the
		// reply.
		HttpClient.request(this, "https://api.weixin.qq.com/sns/oauth2/access_token", new LoginCompleteCallback(this, this), map);
	}

	Handler handler = new LoginHandler(this);

	// 获取QQ用户信息
	final void getQqUserInfo() {
		// Returns without making a request if onCreate has not yet created qqAuth or its session
		// is not valid.
		if (qqAuth == null || !qqAuth.isSessionValid()) {
			return;
		}
		QqLoginListener listener = new QqLoginListener(this);
		qqUserInfo = new UserInfo(this, qqAuth.getQQToken());
		qqUserInfo.getUserInfo(listener);
	}
	
	final void loginQq() {
		// With no valid session, starts the Tencent login flow, and LoginProgressCallback gets the
		// result. This needs qqAuth, which onCreate creates.
		if (!qqAuth.isSessionValid()) {
			LoginProgressCallback listener = new LoginProgressCallback(this,
					this);
			tencent.loginWithOEM(this, "all", listener, "","","xxxx");
		} else {
			qqAuth.logout(this);
			getQqUserInfo();
		}
	}

	Runnable saveAvatarRunnable = new SaveImageRunnable(this);
	private Handler resultHandler = new ImageSaveHandler(this);

	Runnable loadAvatarRunnable = new LoadImageRunnable(this);
	Handler avatarLoadedHandler = new AvatarLoadedHandler(this);

	String starName = "";
	String profileHint = "";
    
    private Tencent tencent;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Passes every activity result to the Tencent SDK so its QQ login flow can finish; the
	    // superclass does not receive them.
	    tencent.onActivityResult(requestCode,resultCode,data);
	}
	
	/**
	 * Static, so the object is shared by all instances and is replaced each time onCreate runs.
	 */
	public static QQAuth qqAuth;
	public static String appId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		actionBar.setLogo(R.drawable.icon_hxqp_title);
		// Registered here and unregistered in onDestroy. The receiver field is set when the object
		// is constructed, so it already exists at this point.
		registerLoginReceiver();
		
		new UMWXHandler(this, "", "").addToSocialSDK();
		setContentView(R.layout.activity_hxpk_mylog_log);
		backPressedTip = "";
		// Must run before the validator and listeners below are set up, because it fills
		// usernameEdit, passwordEdit and linkView.
		ViewUtils.inject(this);
		// 数据验证器初始化
		validator = new Validator(this);
		validator.setValidationListener(this);
			
		// 文本变成密码
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		linkView.setOnClickListener(new LinkClickListener(this));
		Context ctx = this.getApplicationContext();
		appId = ShareConfig.qqAppId;
		// loginQq, getQqUserInfo and onActivityResult use qqAuth and tencent, so both must exist
		// before those methods run.
		qqAuth = QQAuth.createInstance(appId, ctx);
		tencent = Tencent.createInstance(appId, this);
		initButtons();
	}
	
	//*************************** 显示欢迎查询 **************//
	public void showWelcomeDialog(){
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// Back presses and taps outside the dialog cannot dismiss it.
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		// The layout is set only after show(), so the views below are found through the dialog's
		// window.
		window.setContentView(R.layout.login_popup);
		
		RelativeLayout layout = (RelativeLayout)window.findViewById(R.id.login_popup_root);
		TextView startText = (TextView)window.findViewById(R.id.login_popup_tv1);
		TextView pfhintText = (TextView)window.findViewById(R.id.login_popup_tv2);
		Button closeButton = (Button)window.findViewById(R.id.login_popup_close);
		
		// Reads starName and profileHint when called, so both must be set before the dialog is
		// shown.
		startText.setText(""+starName+"星星送给你。每天来哈炫派，星星天天送。");
		pfhintText.setText("马上完善个人信息，再送"+profileHint.toString()+""); 
		
		closeButton.setOnClickListener(new CloseClickListener(this));
		Button personInfoButton = (Button)window.findViewById(R.id.login_popup_perInfo);
		personInfoButton.setOnClickListener(new PersonalRegisterClickListener(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When already logged in, sends the login broadcast, returns RESULT_OK to the caller and
		// finishes, so this screen is skipped.
		if (Prefs.getBoolean("islogin")) {
			Intent intent = new Intent();
			intent.setAction("com.tornevel.haxuan.action.LOGIN");
			sendBroadcast(intent);
			setResult(RESULT_OK);
			finish();
		}
	}
	 /**
	  * Writes the bitmap as JPEG at quality 80 to saveDir followed by bitName. The two are joined
	  * directly, so saveDir must end with a separator. I/O errors are passed to the caller.
	  */
	 public static void saveBitmap(Bitmap bitmap, String bitName) throws IOException {  
	        File fileFolder = new File(saveDir);   
	        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录   
	            // mkdir creates only the last directory level, so the parent directories must
	            // already exist.
	            fileFolder.mkdir();   
	        }  
	        File file = new File(saveDir + bitName);   
	        // 写入文件
	            BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(file));   
	            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);   
	            fileOutputStream.flush();
	            fileOutputStream.close();   
	    }  

	@Override
	public void onValidationFailed(View arg0, Rule<?> arg1) {
		// For an EditText, focuses it and shows the rule's message as an inline error; for any
		// other view, shows the message in a short toast.
		String message = arg1.getFailureMessage();
		if (arg0 instanceof EditText) {
			arg0.requestFocus();
			((EditText) arg0).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(loginReceiver);
	}

	/**
	 * Returns the whole response body for an HTTP 200 reply and null for any other status. The
	 * connect timeout is five seconds.
	 */
	public static byte[] downloadBytes(String path) throws IOException {
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		InputStream inStream = conn.getInputStream();
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			return readStream(inStream);
		}
		return null;
	}
	
	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes the input. A
	 * 2500-byte body takes reads of 1024, 1024 and 452 bytes.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.close();
		inStream.close();
		return outSteam.toByteArray();
	}
	
	/**
	 * Unlike downloadBytes, returns the open stream for a 200 reply and leaves reading and closing
	 * it to the caller. Any other status gives null.
	 */
	public static InputStream openStream(String url) throws IOException {
		URL tmpUrl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) tmpUrl.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			return conn.getInputStream();
		}
		return null;
	}
	
	private BroadcastReceiver loginReceiver=new LoginBroadcastReceiver(this);
	
	public void registerLoginReceiver(){
		IntentFilter filter=new IntentFilter();
		filter.addAction("");
		registerReceiver(loginReceiver, filter);
	}

	/**
	 * 登录
	 * @param v
	 */
	public void onClickLogin(View v){
		AppLogger.logControl(this, "");
		// Runs the annotated rules in their order. Success calls onValidationSucceeded, and the
		// first failing rule calls onValidationFailed.
		validator.validate();
	}
	/**
	 * 注册
	 * @param v
	 */
	public void jumpRegisterActivity(View v) {
		AppLogger.logControl(this, "");
		Bundle userBundle=new Bundle();
		// Passes Modify=false to the registration screen, then finishes this one so Back does not
		// return here.
		userBundle.putBoolean("Modify", false);
		jumpActivity(RegistervalidateActivityNew.class, userBundle);
		finish();
	}
	public void doForgetpass(View v){
		AppLogger.logControl(this, "");
		Bundle extBundle=new Bundle();
		extBundle.putBoolean("isForgetpass", true);
		// Unlike registration, this flow leaves the login screen on the back stack.
		jumpActivity(RegistervalidateActivity.class, extBundle);
	}

	 public void preValidation(){
		}

	 // 验证通过后登录
	 @Override
	 public void onValidationSucceeded(){
		 doLogin();
	 }

	 /**
	  * Sends the stored uid, app version, client type 1, device id, typed username and MD5 of the
	  * password. AccountLoginCallback gets the uid as it was read before login.
	  */
	 private void doLogin(){
		 HashMap<String, String> map = new HashMap<String, String>();
		 String uid=Prefs.getString("uid");
		 map.put("uid", uid);
		 map.put("", AppPaths.version);
		 map.put("ctype", "1");
		 map.put("username", this.usernameEdit.getText().toString());
		 map.put("password", CommonUtils.md5(this.passwordEdit.getText().toString()));
		 map.put("deviceno",CommonUtils.getDeviceId(this));
		 HttpClient.request(this, AppPaths.baseUrl+"userLogin", new AccountLoginCallback(this,this,uid), map);
	 }
	 
	 final void getBubbleInfo(){
		 HashMap<String, String> map = new HashMap<String, String>();
		 // Uses uid 0 when none is stored, whereas doLogin and checkFirstThirdLogin send whatever
		 // Prefs.getString returns.
		 map.put("uid", Prefs.getStringWithDefault("uid", "0"));
		 map.put("", AppPaths.version);
		 map.put("ctype", "1");
		 HttpClient.request(this,AppPaths.baseUrl+"bubleInfo", new LoginBubbleCallback(this,this),map);
	 }
	 
	 final void checkFirstThirdLogin(){
		 HashMap<String, String> map = new HashMap<String, String>();
		 String uid=Prefs.getString("uid");
		 map.put("uid", uid);
		 map.put("", AppPaths.version);
		 map.put("ctype", "1");
		 
		 map.put("loginType", this.loginType);
		 map.put("thirdId", this.thirdId);
		 map.put("thirdNickName", this.thirdNickname);
		 map.put("deviceno",CommonUtils.getDeviceId( this));
		 // LoginSuccessCallback gets the uid as it was read before the request.
		 HttpClient.request(this, AppPaths.baseUrl+"isFirstThirdLogin", new LoginSuccessCallback(this,this,uid), map);
	 }
	 
	 final void renameUserDatabase() {
			// Renames the database file named after the stored uid (default 0) to eagle.db. With
			// uid 42, databases/42 becomes databases/eagle.db.
			String lastUid = Prefs.getStringWithDefault("uid", "0");
			File f = this.getDatabasePath(lastUid + "");
			if (f.exists()) {
				File f2 = new File(f.getParent(), "eagle.db");
				// Any existing eagle.db is deleted first so the rename has a free target.
				f2.delete();
				f.renameTo(f2);
			}
	}

	/**
	 * Must run after setContentView, because findViewById searches the current layout.
	 */
	private void initButtons() {
		this.registerButton = (Button) findViewById(R.id.login_bt_register);
		this.thirdLoginButton = (Button) findViewById(R.id.login_weixin_btn);
		this.thirdLoginButton.setOnClickListener(new ThirdLoginClickListener(this));
		this.registerButton.setOnClickListener(new RegisterClickListener(this));
	}
}
