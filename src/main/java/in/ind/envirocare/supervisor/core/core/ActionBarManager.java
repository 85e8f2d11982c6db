/*
 * Drives the custom toolbar of a BaseActivity. It looks the toolbar up inside the activity's root
 * layout on every call, switches the title, back, drawer and search views between layouts, and
 * handles their clicks. init must run first, because every method reaches views through the
 * activity it stores; BaseActivity calls init once, when it lazily creates the manager.
 * initNavigationDrawer installs the toolbar as the support action bar, attaches a drawer toggle
 * and fills the drawer's list with menu items. Later, the drawer button or callFromFragment swap
 * in a fresh toggle and open the drawer from the start edge.
 */
package in.ind.envirocare.supervisor.core.core;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.adaptor.NavigationMenuAdapter;
import in.ind.envirocare.supervisor.core.interfaces.OnMenuDrawerClickListener;
import in.ind.envirocare.supervisor.ui.activity.ItemMenu;

import java.util.ArrayList;

public class ActionBarManager implements View.OnClickListener {

    /**
     * Set by init and null until then, so init must come before any other call, since each one
     * finds its views through this activity.
     */
    private BaseActivity activity;
    DrawerLayout drawer;
    Toolbar toolbar;

    /**
     * Package-private, so instances are built within this package; BaseActivity creates one and
     * then calls init.
     */
    ActionBarManager() {
    }

    private void navigateBack(View view) {
        activity.onBackPressed();
    }

    /**
     * The activity's layout must already be inflated here. Otherwise the listener setup finds no
     * views, and its exception is only logged.
     */
    public void init(BaseActivity activity) {
        this.activity = activity;
        setOnClickListenerForActionBar();
    }

    /**
     * Searches the view tree again on each call instead of caching. The toolbar must sit under the
     * view with id activity_root_layout, and that view must be a CoordinatorLayout.
     */
    private Toolbar getToolBar() {
        CoordinatorLayout activity_root_layout = activity.findViewById(R.id.activity_root_layout);
        return activity_root_layout.findViewById(R.id.toolbar);
    }


    /**
     * The toggle currently registered on the drawer, kept so it can be removed before a new one is
     * added.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Container inside the toolbar through which the back, drawer and search views are found when
     * wiring listeners.
     */
    private LinearLayout getTopBar() {
        return getToolBar().findViewById(R.id.inc_topbar);
    }
    /**
     * INVISIBLE rather than GONE keeps the title's space in the layout, so the other toolbar views
     * do not shift.
     */
    public void setTitle(int resTitle, boolean show) {
        TextView textTitle = getToolBar().findViewById(R.id.toolbar_title);
        textTitle.setText(resTitle);
        if (show) {
            textTitle.setVisibility(View.VISIBLE);
        } else {
            textTitle.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Two modes. show=true gives a back-arrow page with a title and no drawer button or search
     * box. show=false brings back the drawer button and search box and hides the title. The title
     * text is set in both modes, even when it ends up hidden.
     */
    public void setTitleHideSearch(int resTitle, boolean show) {
        LinearLayout toolBarSearch = getToolBar().findViewById(R.id.toolBarSearch);
        ImageView toolBarback = getToolBar().findViewById(R.id.toolbar_back);
        ImageView toolBarDrawer = getToolBar().findViewById(R.id.toolbar_drawer);
        TextView textTitle = getToolBar().findViewById(R.id.toolbar_title);
        textTitle.setText(resTitle);
        if (show) {
            toolBarDrawer.setVisibility(View.GONE);
            toolBarback.setVisibility(View.VISIBLE);
            textTitle.setVisibility(View.VISIBLE);
            toolBarSearch.setVisibility(View.GONE);
        } else {
            toolBarDrawer.setVisibility(View.VISIBLE);
            toolBarback.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);
            toolBarSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike setTitleHideSearch, the drawer button stays visible and the back arrow hidden in both
     * modes. show only chooses between the title and the search box.
     */
    public void setTitleShoeMenuHideSearch(int resTitle, boolean show) {
        LinearLayout toolBarSearch = getToolBar().findViewById(R.id.toolBarSearch);
        ImageView toolBarback = getToolBar().findViewById(R.id.toolbar_back);
        ImageView toolBarDrawer = getToolBar().findViewById(R.id.toolbar_drawer);
        TextView textTitle = getToolBar().findViewById(R.id.toolbar_title);
        textTitle.setText(resTitle);
        if (show) {
            toolBarDrawer.setVisibility(View.VISIBLE);
            toolBarback.setVisibility(View.GONE);
            textTitle.setVisibility(View.VISIBLE);
            toolBarSearch.setVisibility(View.GONE);
        } else {
            toolBarDrawer.setVisibility(View.VISIBLE);
            toolBarback.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);
            toolBarSearch.setVisibility(View.VISIBLE);
        }
    }


    /**
     * INVISIBLE keeps the button's slot, so hiding it does not move the title.
     */
    public void showCustomSideNavButton(boolean show) {
        ImageView sideNav = getTopBar().findViewById(R.id.toolbar_drawer);
        if (show) {
            sideNav.setVisibility(View.VISIBLE);
        } else {
            sideNav.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes this object the click listener for the drawer, search and back views. Any failure,
     * such as a view missing from the layout, is caught and logged, so activity setup goes on.
     */
    private void setOnClickListenerForActionBar() {
        try {
            Log.e("tracer2", "jdjd");
            LinearLayout inc_topbar = getTopBar();
            ImageView back = inc_topbar.findViewById(R.id.toolbar_back);
            ImageView sideNav = inc_topbar.findViewById(R.id.toolbar_drawer);
            LinearLayout toolBarSearch = inc_topbar.findViewById(R.id.toolBarSearch);

            sideNav.setOnClickListener(this);
            toolBarSearch.setOnClickListener(this);
            back.setOnClickListener(this);
        } catch (Exception e) {
            Log.e("tracer3", "" + e.toString());
            Log.e("eclipse error", e.toString());
        }

    }

    /**
     * Needs drawer_layout and nav_view in the activity's current layout. The toggle's own
     * indicator is turned off so the custom drawer button is the visible control, and syncState
     * matches the toggle to the drawer's current open or closed state. The toggle is stored so
     * later calls can unregister it.
     */
    public void initNavigationDrawer(ArrayList<ItemMenu> arItemList, OnMenuDrawerClickListener clickListener) {
        Toolbar toolbar = getToolBar();
        activity.setSupportActionBar(toolbar);

        activity.getActionBarManager().showCustomSideNavButton(true);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerToggle = toggle;
        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        setupNavigationDrawerMenu(navigationView, arItemList, clickListener);

    }

    /**
     * Menu rows are shown by a vertical RecyclerView inside the NavigationView. Row clicks reach
     * clickListener through the adapter.
     */
    private void setupNavigationDrawerMenu(final NavigationView navigationView, ArrayList<ItemMenu> arItemList, OnMenuDrawerClickListener clickListener) {
        RecyclerView rv_navigation = navigationView.findViewById(R.id.rv_navigation);
        NavigationMenuAdapter adapter = new NavigationMenuAdapter(arItemList, activity);
        adapter.setOnMenuDrawerClickListener(clickListener);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        rv_navigation.setLayoutManager(mLayoutManager);
        rv_navigation.setItemAnimator(new DefaultItemAnimator());
        rv_navigation.setAdapter(adapter);
    }

    /**
     * Lets a fragment open the drawer, using the same steps as the drawer button in onClick:
     * replace the registered toggle, then open from the start edge, which is the left in
     * left-to-right layouts.
     */
    public void callFromFragment() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Removing the old toggle first keeps a single toggle registered. Without this, each call
        // would stack another listener on the drawer.
        drawer.removeDrawerListener(mDrawerToggle);
        mDrawerToggle = toggle;
        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
        drawer.openDrawer(GravityCompat.START);
    }


    /**
     * A back click defers to the activity's onBackPressed. Clicks from other registered views,
     * such as the search box, match no case and do nothing here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_drawer:
                DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.removeDrawerListener(mDrawerToggle);
                mDrawerToggle = toggle;
                drawer.addDrawerListener(toggle);
                toggle.setDrawerIndicatorEnabled(false);
                toggle.syncState();
                drawer.openDrawer(GravityCompat.START);
                break;
            case R.id.toolbar_back:
                navigateBack(view);
                break;
        }
    }
}
