/*
 * Hosts the RWA screens inside a navigation drawer. onCreate builds the drawer menu, starts a
 * request for the user's details and shows the dashboard fragment. Drawer clicks are matched by
 * their label text against string resources and sent to the fragment manager or to helper actions.
 * The details response stores the name and phone in PrefManager and then fills the drawer header
 * from those saved values.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.RwaDetails.RwaDetails;
import in.ind.envirocare.supervisor.core.core.BaseActivity;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.core.interfaces.OnMenuDrawerClickListener;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.ItemMenu;
import in.ind.envirocare.supervisor.ui.activity.LoginSignUpActivity;

import java.util.ArrayList;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * The child fragments cast their BaseFragment listener to this class to reach getActionBarManager
 * and getMyFragmentManager.
 */
public class RwaDashboardActivity extends BaseActivity implements OnMenuDrawerClickListener, View.OnClickListener {

    private TextView tvDrawerUserName;
    private TextView tvDrawerPhone;
    private TextView tvDrawerEmail;
    private ImageView imgDrawerProfile;
    private Handler handler;
    private Runnable homeRunnable;
    /**
     * Holds the token and ID sent with requests, and caches the user name and mobile for the
     * drawer header.
     */
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer_rwa);
        prefManager = new PrefManager(this);
        // The drawer is set up before the header TextViews are looked up and before the details
        // request starts, so the callback finds them already assigned.
        ArrayList<ItemMenu> items = prepareNavigationDrawerItems();
        getActionBarManager().initNavigationDrawer(items, this);
        tvDrawerPhone = findViewById(R.id.tvDrawerPhone);
        tvDrawerUserName = findViewById(R.id.tvDrawerUserName);
        getRwaDetail();
        // Passes null arguments, so the dashboard opens with no bundle.
        getMyFragmentManager().showRwaDashboardFragment(null);

    }

    /**
     * Builds seven entries, with positions 0 to 6 in display order: home, warning, about, help
     * center, share, privacy policy and logout. Each entry is a new ItemMenu with a label and an
     * icon.
     */
    private ArrayList<ItemMenu> prepareNavigationDrawerItems() {
        ArrayList<ItemMenu> items = new ArrayList<>();
        ItemMenu item = new ItemMenu();
        // Starting at -1 with a pre-increment gives the first entry position 0.
        int pos = -1;
        item.setPosition(++pos);
        item.setMenuItemName(getString(R.string.home));
        item.setResItemMenu(R.drawable.ic_home);
        items.add(item);

        item = new ItemMenu();
        item.setPosition(++pos);
        item.setMenuItemName(getString(R.string.warning));
        item.setResItemMenu(R.drawable.ic_warning);
        items.add(item);

        item = new ItemMenu();
        item.setPosition(++pos);
        item.setMenuItemName(getString(R.string.about));
        item.setResItemMenu(R.drawable.ic_info);
        items.add(item);

        item = new ItemMenu();
        item.setPosition(++pos);
        item.setMenuItemName(getString(R.string.help_center));
        item.setResItemMenu(R.drawable.ic_headset);
        items.add(item);

        item = new ItemMenu();
        item.setPosition(++pos);
        item.setMenuItemName(getString(R.string.share));
        item.setResItemMenu(R.drawable.ic_r_share);
        items.add(item);

        item = new ItemMenu();
        item.setPosition(++pos);
        item.setMenuItemName(getString(R.string.privacy_policy));
        item.setResItemMenu(R.drawable.ic_privacy_policy);
        items.add(item);

         item = new ItemMenu();
        item.setPosition(++pos);
        item.setMenuItemName(getString(R.string.logout));
        item.setResItemMenu(R.drawable.ic_logout);
        items.add(item);

        return items;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDrawerItemClicked(ItemMenu itemMenu) {
        Intent intent = null;
        boolean isChange = false;
        // Selection is done by comparing the visible label with localized strings, so any change
        // to those string resources changes which branch runs. These are separate if statements,
        // so every comparison is checked on each click.
        String itemResName = itemMenu.getMenuItemName();
        String itemLogout = getString(R.string.logout);
        if (itemResName.equals(itemLogout)) {
                    alertLogout();

        }
       String itemHome = getString(R.string.home);
        if (itemResName.equals(itemHome)) {
            getMyFragmentManager().showRwaDashboardFragment(null);

        }
       String itemAbout = getString(R.string.about);
        if (itemResName.equals(itemAbout)) {
            getMyFragmentManager().showRwaAboutFragment(null);

        }

        String itemshare = getString(R.string.share);
        if (itemResName.equals(itemshare)) {

            shareApp();
        }
        String itemWarning = getString(R.string.warning);
        if (itemResName.equals(itemWarning)) {
            getMyFragmentManager().showRwaWarningFragment(null);

        }
       String itemHelpCenter = getString(R.string.help_center);
        if (itemResName.equals(itemHelpCenter)) {
            getMyFragmentManager().showRwaHelpCenterFragment(null);

        }
        String itemPrivacy = getString(R.string.privacy_policy);
        if (itemResName.equals(itemPrivacy)) {
            getMyFragmentManager().showRwaPrivacyPolicyFragment(null);

        }

        String itemrating = getString(R.string.rating);
        if (itemResName.equals(itemrating)) {
            // Opens the store app's page for this package and falls back to the Google Play web
            // page when no app can handle the market URI.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }

        String itemlogin = getString(R.string.loginus);
        if (itemResName.equals(itemlogin)) {
            Intent intent1 = new Intent(this, LoginSignUpActivity.class);
            startActivity(intent1);
            this.finish();
        }
        // isChange starts as false and is never set in this method, so this block does not run.
        if (isChange) {
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        // Closes the drawer after any item, including logout and share.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The Up arrow is handled as a back press; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onFragmentInteraction(Intent intent) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fetches the current user's details with the stored token and ID. The request is
     * asynchronous, so the header stays as set in the layout until the response arrives.
     */
    private void getRwaDetail() {
        GitApiInterface gitApiInterface = RestClientNew.getClient(this);
        Call<RwaDetails> call = gitApiInterface.currentUserDataRwa(""+prefManager.getTOKEN(), ""+prefManager.getID());
        call.enqueue(new Callback<RwaDetails>() {
            @Override
            public void onResponse(Response<RwaDetails> response, Retrofit retrofit) {
                // Logs the whole body as JSON, which includes the returned name and phone.
                Log.e("AppLog", new Gson().toJson(response.body()));
                try {

                    // A null body or null data throws here; the catch below logs it and the header
                    // is left unchanged.
                    if (!response.body().getError()) {
                        // Concatenating with "" stores the text "null" when the server omits a
                        // field.
                        prefManager.setUserName("" + response.body().getData().getUsers_name());
                        prefManager.saveUserMobile("" + response.body().getData().getPhone());
                        // Reads the values back from PrefManager instead of from the response, so
                        // the header shows what was just saved.
                        tvDrawerUserName.setText("" + prefManager.getUserName());
                        tvDrawerPhone.setText(""+ prefManager.getUserMobile());

                    }
                } catch (Exception e) {
                    Log.e("AppLog", ">" + e.toString());
                }

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }
}
