/*
 * Keeps the user's profile, login flags, tokens and dwelling details as key-value pairs in the
 * private SharedPreferences file named by PREF_NAME. The constructor opens that file once, and
 * every setter reuses its single editor. Each setter puts values and calls commit, so the write
 * reaches disk before it returns and a following getter sees it. Getters return "" for missing
 * strings and a per-method default for flags and counts. A second file, "LoginDetails", holding an
 * email or phone and a password digest, is used only by the last three methods. Both password
 * writers store SHA-256 digests.
 */
package in.ind.envirocare.supervisor.core.core.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PrefManager  {

	Context context;
	
	SharedPreferences sharedPreferences;
	/**
	 * One editor is shared by all setters, and commit flushes every pending put made through it,
	 * so a put left without commit would be written by the next setter's commit.
	 */
	SharedPreferences.Editor editor;

   private static final String PREF_NAME = "com.o2o";
	String Filename = "sdfile";

	int mode = 0;
	String b = "b";


	private static final String ISLOGIN = "login";
	private static final String ISTCAccept = "istcaccept";
	private static final String ISLOGOUT = "islogout";
	private static final String ISLOGINComplete = "islogincomplete";
	private static final String KEY_USER_NAME = "username";
	private static final String KEY_EMAIL = "email";
	private static final String KEY_USER_MOBILE = "mobile";
	private static final String KEY_PASSWORD = "password";
	private static final String USERID = "userid";
	private static final String CART_BADGE_COUNT = "cart_badge_count";
	private static final String KEY_DOB= "dob";
	private static final String USER_TYPE = "user_type";
	private static final String USERADDRESS = "user_address";
	private static final String CITY = "city";
	private static final String PINCODE = "pincode";
	
	private static final String LOGIN_WITH = "loginwith";
	private static final String LOGIN_STATUS = "status";
	private static final String IMAGE_URL = "imageurl";
	private static final String COUNTRY = "country";
	private static final String EN_dwelling_Type = "endwelling_type";
	private static final String EN_dwelling_category = "endwelling_category";
	private static final String EN_dwelling_price = "endwelling_price";
	private static final String EN_ISADDINFO = "enisaddinfo";
	private static final String EN_BLOCK = "enblock";
	private static final String EN_HOUSE = "en_house";
	private static final String EN_FLOOR = "en_floor";
	private static final String EN_BUILDINGNAME = "enbuilding_name";
	private static final String EN_IS_TANENTOROWNER = "en_is_owner_tanent";
	private static final String EN_OWNERNAME = "enowner_name";
	private static final String EN_ISRWAMEMBER = "enisrwaMember";
	private static final String EN_RWATYPE = "enrwa_type";
	private static final String EN_RWA_NUMBER = "enrwa_number";
	private static final String EN_CITY = "encity";
	private static final String EN_STATE = "enstate";
	private static final String EN_SECTOR = "ensector";
	private static final String EN_CITY_ID = "encity_id";
	private static final String EN_STATE_ID = "enstate_id";
	private static final String EN_SECTOR_ID = "ensector_id";

    /**
     * SET_TOKEN holds the string from saveFireToken, TOKEN the one from setTOKEN, and DEVICE_TOKEN
     * only a boolean, so these are three separate entries.
     */
    private static final String SET_TOKEN = "settoken";

	private static final String DEVICE_TOKEN = "device_token";
	private static final String IS_FIRST_TIME = "isFirstTime";
	private static final String TOKEN = "token";
	private static final String UUID = "uuid";

	// Loggin Details
	public static final String VALUE_GOOGLE_LOGIN = "google_login";
	public static final String VALUE_FACEBOOK_LOGIN = "facebook_login";
	public static final String VALUE_EMAIL_LOGIN = "email_login";

	/**
	 * Opens the preferences file and takes its editor once; all later reads and writes of this
	 * instance go through these two objects.
	 */
	public PrefManager(Context context)
	{
		this.context = context;
		sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	/**
	 * Writes all ten values in a single commit, so they land together. The password is replaced by
	 * its digest before storing, and status is the same flag that getStatus and setStatus use.
	 */
	public void saveDetail(String username, String email, String phone, String password, String userAddress,
			String userId, String imageUrl, boolean status, String city, String pincode)
	{
		editor.putString(KEY_USER_NAME,username);
		editor.putString(KEY_EMAIL,email);
		editor.putString(KEY_USER_MOBILE,phone);
		editor.putString(KEY_PASSWORD,digest(password));
		editor.putString(USERADDRESS,userAddress);
		editor.putString(USERID,userId);
		editor.putString(IMAGE_URL,imageUrl);
		editor.putBoolean(LOGIN_STATUS,status);
		editor.putString(CITY,city);
		editor.putString(PINCODE,pincode);
		editor.commit();
	}

	// a password is kept only as its SHA-256 digest; an empty one stays empty
	private static String digest(String password) {
		if (password == null || password.isEmpty()) {
			return password;
		}
		try {
			// Example: a non-empty password is encoded as UTF-8, hashed by SHA-256 to 32 bytes,
			// and Base64-encoded without line breaks into a 44-character string.
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
			return Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this turns an unexpected
			// NoSuchAlgorithmException into an unchecked error instead of returning a value.
			throw new IllegalStateException(e);
		}
	}

	public  void setuserId(String userId)
	{
		editor.putString(USERID,userId);
		editor.commit();
	}

	public  String getTOKEN()
	{
	return sharedPreferences.getString(TOKEN,"");
	}
	public  void setTOKEN(String token)
	{
		editor.putString(TOKEN,token);
		editor.commit();
	}


	public  void setUserCity(String city)
	{
		editor.putString(CITY,city);
		editor.commit();
	}
	
	public  void setUserPincode(String pincode)
	{
		editor.putString(PINCODE,pincode);
		editor.commit();
	}

	public  void saveUuid(String uuid)
	{
		editor.putString(UUID,uuid);
		editor.commit();
	}
	public  String getUuid()
	{
		return sharedPreferences.getString(UUID,"");
	}

	public  String getCity()
	{
		return sharedPreferences.getString(CITY,"");
	}
	
	public  String getPincode()
	{
		return sharedPreferences.getString(PINCODE,"");
	}
	
	
	    public  void isUserFirstTime(boolean isFirstTime) {
	        editor.putBoolean(IS_FIRST_TIME, isFirstTime);
	 
	        // commit changes
	        editor.commit();
	    }
	    /**
	     * Defaults to false, so a device that has never called isUserFirstTime is reported as not
	     * first-time.
	     */
	    public  boolean getUserFirstTime() {
	        return sharedPreferences.getBoolean(IS_FIRST_TIME, false);
	    }

	    
	    public  void isUserLogOut(boolean islogout) {
	    	editor.putBoolean(ISLOGOUT, islogout);
	 
	        // commit changes
	        editor.commit();
	    }
	    
	    /**
	     * Defaults to true, so before isUserLogOut has ever been called the user counts as logged
	     * out.
	     */
	    public  boolean getIsUserLogOut() {
	        return sharedPreferences.getBoolean(ISLOGOUT, true);
	    }

	public  void saveisUserCompleteLogin(boolean isLoginComplete) {
		editor.putBoolean(ISLOGINComplete, isLoginComplete);

		// commit changes
		editor.commit();
	}

	public  boolean getisUserCompleteLogin() {
		return sharedPreferences.getBoolean(ISLOGINComplete, false);
	}

	public  void saveisTCAccept(boolean isaccept) {
		editor.putBoolean(ISTCAccept, isaccept);

		// commit changes
		editor.commit();
	}

	public  boolean getisTCAccept() {
		return sharedPreferences.getBoolean(ISTCAccept, false);
	}

	public  void saveCountry(String country, String language, String selected)
	{
		editor.putString(COUNTRY,country);
		editor.commit();
	}
	
	public  String getCountry()
	{
		return sharedPreferences.getString(COUNTRY,"");
	}

	
	public  void saveDwellingType(String dwelling_type)
	{
		editor.putString(EN_dwelling_Type,dwelling_type);
		editor.commit();
	}
	
	public  String getDwellingType()
	{
		return sharedPreferences.getString(EN_dwelling_Type,"");
	}
	
	public  void saveDwellingCategory(String dwellingCategory)
	{
		editor.putString(EN_dwelling_category,dwellingCategory);
		editor.commit();
	}
	
	public  String getDwellingCategory()
	{
		return sharedPreferences.getString(EN_dwelling_category,"");
	}

	public  void saveDwellingPrice(String dwellingPrice)
	{
		editor.putString(EN_dwelling_price,dwellingPrice);
		editor.commit();
	}
	
	public  String getDwellingPrice()
	{
		return sharedPreferences.getString(EN_dwelling_price,"");
	}
	
	public  void saveIsInfoAddStatus(boolean isInfoAddStatus)
	{
		editor.putBoolean(EN_ISADDINFO,isInfoAddStatus);
		editor.commit();
	}
	
	public  boolean getIsInfoAddStatus()
	{
		return sharedPreferences.getBoolean(EN_ISADDINFO,false);
	}

	
	public  void saveBlock(String block)
	{
		editor.putString(EN_BLOCK,block);
		editor.commit();
	}

	public  String getBlock()
	{
		return sharedPreferences.getString(EN_BLOCK,"");
	}
	
	
	public  void saveHouse(String house)
	{
		editor.putString(EN_HOUSE,house);
		editor.commit();
	}

	public  String getHouse()
	{
		return sharedPreferences.getString(EN_HOUSE,"");
	}

	
	public  void saveFloor(String floor)
	{
		editor.putString(EN_FLOOR,floor);
		editor.commit();
	}

	public  String getFloor()
	{
		return sharedPreferences.getString(EN_FLOOR,"");
	}

	
	public  void saveBuildingName(String buildingName)
	{
		editor.putString(EN_BUILDINGNAME,buildingName);
		editor.commit();
	}

	public  String getBuildingName()
	{
		return sharedPreferences.getString(EN_BUILDINGNAME,"");
	}

	public  void saveTenantOrOwner(String tenantOrOwner)
	{
		editor.putString(EN_IS_TANENTOROWNER,tenantOrOwner);
		editor.commit();
	}

	public  String getTenantOrOwner()
	{
		return sharedPreferences.getString(EN_IS_TANENTOROWNER,"");
	}


	public  void saveFireToken(String token)
	{
		editor.putString(SET_TOKEN,token);
		editor.commit();
	}

	public  String getFireToken()
	{
		return sharedPreferences.getString(SET_TOKEN,"");
	}

	public  void saveOwnerName(String ownerName)
	{
		editor.putString(EN_OWNERNAME,ownerName);
		editor.commit();
	}

	public  String getOwnerName()
	{
		return sharedPreferences.getString(EN_OWNERNAME,"");
	}
	public  void saveIsRWAMember(String isRwaMember)
	{
		editor.putString(EN_ISRWAMEMBER,isRwaMember);
		editor.commit();
	}

	public  String getIsRWAMember()
	{
		return sharedPreferences.getString(EN_ISRWAMEMBER,"");
	}
	
	/**
	 * The member number is stored under the EN_RWATYPE key, and getRWAMemberNumber reads back from
	 * that same key, while the type uses EN_RWA_NUMBER. Renaming either constant would change
	 * which stored value each pair reads.
	 */
	public  void saveRWAMemberNumber(String rwaMemberNumber)
	{
		editor.putString(EN_RWATYPE,rwaMemberNumber);
		editor.commit();
	}

	public  String getRWAMemberNumber()
	{
		return sharedPreferences.getString(EN_RWATYPE,"");
	}
	
	
	public  void saveRWAMemberType(String rWAMemberType)
	{
		editor.putString(EN_RWA_NUMBER,rWAMemberType);
		editor.commit();
	}

	public  String getRWAMemberType()
	{
		return sharedPreferences.getString(EN_RWA_NUMBER,"");
	}
	
	public  void saveEnCity(String city)
	{
		editor.putString(EN_CITY,city);
		editor.commit();
	}

	public  String getEnCity()
	{
		return sharedPreferences.getString(EN_CITY,"");
	}
	public  void saveEnState(String state)
	{
		editor.putString(EN_STATE,state);
		editor.commit();
	}

	public  String getEnState()
	{
		return sharedPreferences.getString(EN_STATE,"");
	}
 
	public  void saveEnSector(String sector)
	{
		editor.putString(EN_SECTOR,sector);
		editor.commit();
	}

	public  String getEnSector()
	{
		return sharedPreferences.getString(EN_SECTOR,"");
	}
	
	public  void saveEnCityId(String city)
	{
		editor.putString(EN_CITY_ID,city);
		editor.commit();
	}

	public  String getEnCityId()
	{
		return sharedPreferences.getString(EN_CITY_ID,"");
	}
	public  void saveEnStateId(String state)
	{
		editor.putString(EN_STATE_ID,state);
		editor.commit();
	}

	public  String getEnStateId()
	{
		return sharedPreferences.getString(EN_STATE_ID,"");
	}
 
	public  void saveEnSectorId(String sector)
	{
		editor.putString(EN_SECTOR_ID,sector);
		editor.commit();
	}

	public  String getEnSectorId()
	{
		return sharedPreferences.getString(EN_SECTOR_ID,"");
	}
	
	
	/**
	 * saveUserName and setUserName write the same key, so getUserName returns whichever ran last.
	 */
	public  void saveUserName(String userName)
	{
		editor.putString(KEY_USER_NAME,userName);
		editor.commit();
	}
	
	public  String getUserName()
	{
		return sharedPreferences.getString(KEY_USER_NAME,"");
	}

	public  void setUserName( String userName)
	{
		editor.putString(KEY_USER_NAME,userName);
		editor.commit();
	}
	
	/**
	 * Uses the caller's string itself as a boolean key in this file, defaulting to true. The first
	 * call for a name finds no entry, stores false and returns true; every later call returns
	 * false. Example: isFirstRun("intro") gives true, then false. These names share one key space
	 * with the constants above.
	 */
	public  boolean isFirstRun(String forWhat)
	{
		if (sharedPreferences.getBoolean(forWhat, true)){
		    editor.putBoolean(forWhat, false).commit();
		    return true;
		}else{
		  return false;
		}
	}

	public  String getID()
	{
		return sharedPreferences.getString(USERID,"");
	}
	
	
	public  void saveEmail(String userEmail)
	{
		editor.putString(KEY_EMAIL,userEmail);
		editor.commit();
	}
	
	public  String getEmail()
	{
		return sharedPreferences.getString(KEY_EMAIL,"");
	}
	
	/**
	 * Reads the same KEY_EMAIL entry as getEmail; getEmail1 reads the separate LoginDetails file
	 * instead.
	 */
	public  String getUserEmail()
	{
		return sharedPreferences.getString(KEY_EMAIL,"");
	}
	public  void setUserEmail(String email)
	{
		editor.putString(KEY_EMAIL,email);
		editor.commit();
	}
	
	public  String getUserDob()
	{
		return sharedPreferences.getString(KEY_DOB,"");
	}
	
	public  String getUserType()
	{
		return sharedPreferences.getString(USER_TYPE,"");
	}
	public  void saveUserType(String userType)
	{
		editor.putString(USER_TYPE,userType);
		editor.commit();
	}
	
	public  String getUserAddress()
	{
		return sharedPreferences.getString(USERADDRESS,"");
	}
	public  void setUserAddress(String address)
	{
		editor.putString(USERADDRESS,address);
		editor.commit();
	}
	
	public  void saveUserMobile(String userMobile)
	{
		editor.putString(KEY_USER_MOBILE,userMobile);
		editor.commit();
	}

	public  void saveUserImage(String imageUrl)
	{
		editor.putString(IMAGE_URL,imageUrl);
		editor.commit();
	}

public  String getUserMobile()
	{
		return sharedPreferences.getString(KEY_USER_MOBILE,"");
	}

	/**
	 * Returns the stored Base64 SHA-256 digest, or "", never the password itself, so a check
	 * against it must hash the candidate the same way.
	 */
	public  String getUserPassword()
	{
		return sharedPreferences.getString(KEY_PASSWORD,"");
	}

	public  String getUserImage()
	{
		return sharedPreferences.getString(IMAGE_URL,"");
	}

	public  void setUserImage(String imageUrl)
	{
		editor.putString(IMAGE_URL,imageUrl);
		editor.commit();
	}


	public  boolean getStatus()
	{
		return sharedPreferences.getBoolean(LOGIN_STATUS,false);
	}

	public  void setStatus(boolean status)
	{
		editor.putBoolean(LOGIN_STATUS,status);
		editor.commit();
	}
	
	public  String getLoginWith()
	{
		return sharedPreferences.getString(LOGIN_WITH,"");
	}
	
	/**
	 * Only a flag that a device token was saved; the token strings themselves are kept under
	 * SET_TOKEN or TOKEN.
	 */
	public  boolean isTokenSaved()
	{
		return sharedPreferences.getBoolean(DEVICE_TOKEN,false);
	}

	public  void saveToken(boolean tokenSaved)
	{
		editor.putBoolean(DEVICE_TOKEN,tokenSaved);
		editor.commit();
	}
	
	/**
	 * The count is stored as an int but returned as text, so with no saved count the result is
	 * "0".
	 */
	public  String getCartBadgeCount()
	{
		return String.valueOf(sharedPreferences.getInt(CART_BADGE_COUNT,0));
	}

	public  void setCartBadgeCount(int cart_badge_count)
	{
		editor.putInt(CART_BADGE_COUNT,cart_badge_count);
		editor.commit();
	}

	/**
	 * Writes to the separate LoginDetails file through a local editor that shadows the field, so
	 * pending puts on the shared editor are not committed here. A null password stays null after
	 * digest, and putString with null removes the key, which later reads as "".
	 */
	public void saveLoginDetails(String email,String password){
		SharedPreferences pref = context.getSharedPreferences("LoginDetails",Context.MODE_PRIVATE); // 0 - for private mode
		SharedPreferences.Editor editor = pref .edit();
		editor.putString("Email_Phone", email); // Storing string
		editor.putString("Password", digest(password)); // Storing a digest, never the password
		editor.commit(); // commit changes

	}

	public String getEmail1(){
		SharedPreferences pref = context.getSharedPreferences("LoginDetails",Context.MODE_PRIVATE);
		return pref.getString("Email_Phone","");
	}

	public boolean isUserLogedOut(){
		boolean isLoggedOut=false;
		SharedPreferences pref = context.getSharedPreferences("LoginDetails",Context.MODE_PRIVATE);
		String email=pref.getString("Email_Phone","");
		String password= pref.getString("Password","");
		// Reports logged out when either entry is missing or empty, so saving a blank email or
		// password through saveLoginDetails still leaves the user logged out. This check does not
		// look at the ISLOGOUT flag.
		if(password.isEmpty() || email.isEmpty()){
			isLoggedOut=true;
		}

		return isLoggedOut;
	}

}
