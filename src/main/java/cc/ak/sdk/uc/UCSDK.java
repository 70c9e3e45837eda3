/*
 * Connects the host AkSDK framework to the UC game SDK. init stores the host activity, hooks
 * back-press and destroy, and fetches the app id and key from the backend through HttpUtil; once
 * those are saved in AkSDKConfig, initChannelSDK configures and starts UCGameSDK. login runs the
 * UC login, trades the UC sid with the backend for uid and account, stores them in fields and
 * AkSDKConfig, then shows the float button. pay gets an order id from the backend before ucPay
 * opens UC payment. Outcomes go back through AkSDK's result callback as numeric codes with JSON
 * payloads, and init must run first because every other path uses mActivity.
 */
package cc.ak.sdk.uc;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.listener.adapter.ActivityAdapter;
import cc.ak.sdk.util.HttpUtil;
import cc.ak.sdk.util.LogUtil;
import cc.ak.sdk.util.StringUtil;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class UCSDK {
	
	/**
	 * Set only by init; every UC call and every runOnUiThread post uses it.
	 */
	private Activity mActivity;

	/**
	 * mAccount and mUid are filled only by a successful backend login and read later by the logout
	 * notice and by pay and ucPay.
	 */
	private String mAccount;
    private String mUid;
	
	/**
	 * 单例
	 */
	private static UCSDK instance;
	private UCSDK(){}
	/**
	 * Lazily creates the single shared instance on first call.
	 */
	public static UCSDK getInstance(){
		if(instance == null){
			instance = new UCSDK();
		}
		return instance;
	}
	
	public void init() {
		mActivity = AkSDK.getInstance().getActivity();
		AkSDK.getInstance().setActivityListener(new ActivityAdapter(){
			public boolean onBackPressed() {
				// Only opens the UC exit flow; whether the app really quits is decided later in
				// ucSdkExit's callback.
				ucSdkExit();
				return false;
			}
			
			@Override
			public void onDestroy() {
				super.onDestroy();
				ucSdkDestoryFloatButton();
			}
		});
		// UC init starts only from the backend reply, so nothing is initialized until that request
		// succeeds.
		getAppId();
	}
	
	private void getAppId() {
		HttpUtil.init(mActivity, new HttpUtil.SuccessCallback() {
			public void onSuccess(JSONObject data) throws Exception {
				AkSDKConfig.getInstance().setConfig("APPID", data.getString("appid"));
				AkSDKConfig.getInstance().setConfig("APPKEY", data.getString("appkey"));
				// Runs after APPID and APPKEY are stored, so initChannelSDK finds a non-empty
				// APPID and does not request it again.
				initChannelSDK();
			}
		});
	}

	private void initChannelSDK() {
		/*
		 * SDK退出通知：0 为注销成功，-10 未初始化，-11 未登录
		 */
		try {
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String msg) {
					if (statuscode == 0) {
						UCGameSDK.defaultSDK().destoryFloatButton(mActivity);
						// uid and account come from the last successful login; if no login
						// happened they are null and appear as null in the formatted text.
						AkSDK.getInstance().getResultCallback().onResult(7, StringUtil.toJSON(String.format("{uid:'%s', account:'%s'}", mUid, mAccount)));
					}else{
						JSONObject result = null;
						if (statuscode == -10) {
							initChannelSDK();
							result = StringUtil.toJSON("{msg:'未初始化'}");
						}else if(statuscode == -11){
							login();
							result = StringUtil.toJSON("{msg:'未登录'}");
						}
						// For any status other than 0, -10 or -11, result stays null and code 8 is
						// reported with a null payload.
						AkSDK.getInstance().getResultCallback().onResult(8, result);
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {
			LogUtil.e("ucsdk logout error", e);
		}
	
		/*
		 * 登录界面类型：
		 * UCLoginFaceType.USE_WIDGET
		 * UCLoginFaceType.USE_STANDARD
		 * UCLoginFaceType.DEFAULT
		 */
		try {
			String appId = AkSDKConfig.getInstance().getConfig("APPID");
			if (TextUtils.isEmpty(appId)) {
				// With no APPID yet, this requests it again; the success callback calls
				// initChannelSDK, so UC init waits for that reply.
				getAppId();
			}else{
				
			
			GameParamInfo gpi = new GameParamInfo();
		
			gpi.setCpId(0);
			// APPID must be a decimal integer; for example "123456" becomes game id 123456, while
			// a non-numeric value throws NumberFormatException, which the catch below only logs.
			gpi.setGameId(Integer.parseInt(appId)); 
			gpi.setServerId(0);
			
			//修改为应用统一的方向，默认为横方向
			String orientation = AkSDKConfig.getInstance().getConfig("ORIENTATION");
			
			// Only the exact value PORTRAIT selects portrait; a missing or other value, such as
			// "portrait", gives landscape.
			if ("PORTRAIT".equals(orientation)) {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			}else{
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			}
			
			//set sdk login view face type
			String loginFaceType = AkSDKConfig.getInstance().getConfig("LOGIN_FACETYPE");
			
			// Unknown or missing LOGIN_FACETYPE values fall through to DEFAULT.
			if ("USE_WIDGET".equals(loginFaceType)) {
				UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			}else if ("USE_STANDARD".equals(loginFaceType)) {
				UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_STANDARD);
			}else{
				UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.DEFAULT);
			}
			
			//初始化sdk
			UCGameSDK.defaultSDK().initSDK(this.mActivity, UCLogLevel.DEBUG,
					false, gpi, new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							switch (code) {
							case 0:
								LogUtil.d("platformId = " + AkSDKConfig.AK_PLATFORMID);
								// Code 0 reports success with the game id and platform id from
								// AkSDKConfig; every other code reports 2 with UC's message.
								AkSDK.getInstance().getResultCallback().onResult(1, StringUtil.toJSON(String.format("{gameId:'%s', platformId:'%s'}", AkSDKConfig.AK_GID, AkSDKConfig.AK_PLATFORMID)));
								break;
							default:
								AkSDK.getInstance().getResultCallback().onResult(2, StringUtil.toJSON("{msg:'"+msg+"'}"));
								break;
							}
						}
					});
			
			}
		} catch (Exception e) {
			LogUtil.e("ucsdk init fail", e);
		}
	}

	public void login() {
		try {
			/* 
			 * 进行登录操作
			 */
			UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>(){
				@Override
				public void callback(int code, String msg) {
					if(code == 0){
						String sid = UCGameSDK.defaultSDK().getSid();
						// Only success is handled here, so the fields and AkSDKConfig keep their
						// old values if the backend login fails.
						HttpUtil.login(mActivity, sid, new HttpUtil.SuccessCallback() {
							public void onSuccess(JSONObject data) throws Exception {
								mUid = data.getString("uid");
								mAccount = data.getString("account");
								AkSDKConfig.sUid = mUid;
								AkSDKConfig.sAccount = mAccount;
								
								// Created first, then shown; both are posted to the UI thread in
								// this order, so the button exists before show runs.
								ucSdkCreateFloatButton();
								ucSdkShowFloatButton();
							}
						});
					}else{
						if (code == -10) {
							// Reinitializing does not stop the report below: -10 is not -600, so
							// code 4 is still sent.
							initChannelSDK();
						}
						// -600 returns silently to the game; every other failure code reports 4
						// with UC's message.
						if (code == -600) {
							// 此时返回到游戏
						} else {
							AkSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'"+msg+"'}"));
						}
					}
				}};
			UCGameSDK.defaultSDK().login(mActivity, loginCallbackListener);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	
	private void ucSdkCreateFloatButton() {
		// Posted to the activity's UI thread; creation errors are only printed, so a failed button
		// leaves login otherwise complete.
		mActivity.runOnUiThread(new Runnable(){
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(mActivity, new UCCallbackListener<String>(){
								@Override
								public void callback(int statuscode, String data) {
									Log.d("SelectServerActivity`floatButton Callback","statusCode == "+statuscode+"  data == "+data);
								}});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}});
	}
	
	 /**
     * 调用SDK浮动按钮功能
     */
	private void ucSdkShowFloatButton() {
		mActivity.runOnUiThread(new Runnable(){
			public void run() {
		        //显示浮动按钮
				try {
					UCGameSDK.defaultSDK().showFloatButton(mActivity, 100, 50, true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}});
	}
	
	/**
	 * 调用SDK退出功能
	 */
	private void ucSdkExit() {
		mActivity.runOnUiThread(new Runnable(){
			public void run() {
				UCGameSDK.defaultSDK().exitSDK(mActivity, new UCCallbackListener<String>(){
					@Override
					public void callback(int code, String msg) {
						LogUtil.d("code = " + code + ",msg" +msg);
						//如果当前是游戏页面则在此退出游戏，否则做其他处理
						if(-703 == code){
							//当前是游戏页面，点击继续游戏，需要恢复游戏
						}else if(-702 == code){
							// Tears down in order: float button, activity, then the process, so
							// nothing runs after the exit is confirmed.
							ucSdkDestoryFloatButton();
							mActivity.finish();
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(0);
						}
					}
				});			
			}});
	}
	
    /**
     * 销毁浮动按钮
     */
	private void ucSdkDestoryFloatButton() {
		mActivity.runOnUiThread(new Runnable(){
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(mActivity);
			}});
	}

	private void ucSdkEnterUserCenter() {
		try {
			// Status -10 reinitializes the SDK and -11 restarts login; any other status is
			// ignored.
			UCGameSDK.defaultSDK().enterUserCenter(mActivity,new UCCallbackListener<String>(){

				@Override
				public void callback(int statuscode, String data) {
					switch (statuscode) {
					case -10:
						initChannelSDK();
						break;

					case -11:
						login();
						break;
					default:
						break;
					}

					
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void logout() {
		try {
			/*
			 * 游戏注销登录
			 */
			UCGameSDK.defaultSDK().logout();
		} catch (Exception e) {
            LogUtil.e("ucsdk logout fail", e);
		}
	}

	public void pay(AkPayParam param) {
		// Uses mUid from the last login; the backend's order id is written into param before ucPay
		// reads it.
		HttpUtil.pay(mActivity, mUid, param, new HttpUtil.SuccessCallback() {
			public void onSuccess(JSONObject data) throws Exception {
				String orderid = data.getString("orderid");
				param.setOrderID(orderid);
				ucPay(param);
			}
		});
	}
	
	public void ucPay(final AkPayParam param) {
		// 创建订单信息对象
        PaymentInfo pInfo = new PaymentInfo();
        pInfo.setCustomInfo(param.getExtension()); //要原样返回的信息
        pInfo.setServerId(0);
        pInfo.setRoleId(param.getRoleId());
        pInfo.setRoleName(param.getRoleName());
        pInfo.setGrade(param.getRoleLevel()+"");//角色等级
        
        // 支付结果通知地址
        String notifyUrl = String.format("%ssdkframe.php?act=pnotify&type=%s&gid=%s&cid=%s", AkSDKConfig.AK_URL, AkSDKConfig.AK_CTYPE, AkSDKConfig.AK_GID, AkSDKConfig.AK_CID);
        pInfo.setNotifyUrl(notifyUrl);
        pInfo.setAmount(param.getPrice());
		// When ucPay is called directly without a backend order id, no CP transaction number is
		// sent.
		if (!TextUtils.isEmpty(param.getOrderID())) {
			pInfo.setTransactionNumCP(param.getOrderID());
		}
          
        try {
            UCGameSDK.defaultSDK().pay(mActivity, pInfo, new UCCallbackListener<OrderInfo>() {
             @Override
             public void callback(int statuscode, OrderInfo orderInfo) {
            	 if(statuscode == 0){
            		 if(orderInfo != null){
            			 String orderId = orderInfo.getOrderId();
            			 float orderAmount = orderInfo.getOrderAmount();
            			 int payWay = orderInfo.getPayWay();
            			 String payWayName = orderInfo.getPayWayName();
            			 System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);
            		 }
            		 
                     // The success payload uses param's own order id, price and extension, not the
                     // values in orderInfo.
                     AkSDK.getInstance().getResultCallback().onResult(10, 
                    		 StringUtil.toJSON(String.format("{uid:'%s',account:'%s', cpOrderNo:'%s', orderNo:'%s', amount:'%s', extension:'%s'}", mUid, mAccount, param.getCpBill(), param.getOrderID(), String.valueOf(param.getPrice()), param.getExtension()))
                    		 );
            	 }else{
            		 AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
            	 }
             }
            });
        } catch (Exception e) {
        	LogUtil.e("ucsdk pay fail", e);
        	// A thrown exception reports the same failure code 11 as a non-zero status, carrying
        	// the exception message.
        	AkSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'"+e.getMessage()+"'}"));
        }
	}

	public void createRole(AkRoleParam roleparam) {
		
	}

	public void enterGame(AkRoleParam roleparam) {
		ucSdkSubmitExtendData(roleparam);
	}

	private void ucSdkSubmitExtendData(AkRoleParam roleparam) {
		LogUtil.d("ucSdkSubmitExtendData");
        try {
        	JSONObject jsonExData = new JSONObject();
        	jsonExData.put("roleId", roleparam.getRoleId());
        	jsonExData.put("roleName", roleparam.getRoleName());
        	jsonExData.put("roleLevel", roleparam.getRoleLevel());
			// The server id must parse as an integer; otherwise the catch logs the failure and no
			// role data is submitted.
			jsonExData.put("zoneId", Integer.parseInt(roleparam.getServerId()));
			jsonExData.put("zoneName", roleparam.getServerName());
			
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
			LogUtil.d("jsonExData = " + jsonExData.toString());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.d("提交游戏扩展数据功能失败");
		}
	}
	
}
