/*
 * Renders the main screen, made of a toolbar, a pager with a row of tab views under it, and a
 * start-side navigation drawer, and implements MainContract.View so the presenter drives it. User
 * input leaves through listeners as presenter calls: tab clicks, drawer menu and profile clicks,
 * the toolbar navigation icon, page changes and the logout question's positive button. The
 * presenter answers through the View methods, which switch pages, restyle tabs, start activities
 * and show or hide dialogs. attachPresenter must run before onStart; the fragment is attached as
 * the presenter's view in onStart and detached in onStop, with start in onResume and prepareDetach
 * in onPause.
 */
package com.dorbedor.mobile.tas.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Fonts;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.about.AboutActivity;
import com.dorbedor.mobile.tas.appby.AppByActivity;
import com.dorbedor.mobile.tas.common.dialog.question.QuestionDialog;
import com.dorbedor.mobile.tas.common.dialog.question.QuestionDialogCallback;
import com.dorbedor.mobile.tas.common.dialog.waiting.WaitingDialog;
import com.dorbedor.mobile.tas.connections.ConnectionsActivity;
import com.dorbedor.mobile.tas.events.EventsActivity;
import com.dorbedor.mobile.tas.login.LoginActivity;
import com.dorbedor.mobile.tas.messages.MessagesActivity;
import com.dorbedor.mobile.tas.notifications.NotificationsActivity;
import com.dorbedor.mobile.tas.profile.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment extends BaseFragment
        implements MainContract.View, ViewPager.OnPageChangeListener, Toolbar.OnMenuItemClickListener,
        DrawerLayout.DrawerListener, QuestionDialogCallback {

    /**
     * Read by each listener lambda when its event fires, not when it is registered, so it has to
     * be set before the first click or lifecycle callback reaches it.
     */
    private MainContract.Presenter presenter;

    private TextView yearLabel;
    private Toolbar toolbar;

    private ViewPager viewPager;
    private LinearLayout tabContainer;
    /**
     * Built on the child fragment manager, so the page fragments belong to this fragment rather
     * than to the host activity.
     */
    private MainFragmentPagerAdapter adapter;

    private DrawerLayout drawerLayout;
    private ImageView drawerImageIcon;
    private CircleImageView drawerProfileImageIcon;
    private TextView drawerProfileName;
    /**
     * Shifted horizontally on every drawer slide step, so that it follows the drawer's position.
     */
    private View drawerRootContainer;
    private View drawerMenuContainer;

    /**
     * Replaced by each showLogoutQuestion call; this fragment registers as its callback so the
     * buttons come back here.
     */
    private QuestionDialog questionDialog;
    /**
     * Holds only the most recent progress dialog, so hideLogoutProgress can dismiss it.
     */
    private WaitingDialog waitingDialog;

    //----------------------------------------------------------------------------------------------
    // Methods - Lifecycle
    //----------------------------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view goes into the inherited root field; the same view is returned at the
        // end.
        root = inflater.inflate(R.layout.fragment_main, container, false);

        //--------------------------------------------------------------------
        // Toolbar
        //--------------------------------------------------------------------

        toolbar = getView(R.id.mainToolbar);
        // Menu item clicks go to onMenuItemClick; the navigation icon bypasses it and goes
        // straight to the presenter.
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationIcon(R.drawable.main_toolbar_menu_icon);
        toolbar.setNavigationOnClickListener(view -> presenter.onNavigationIconPressed());

        getTv(R.id.mainToolbarTasLabel, Fonts.times);
        // Only the year label is kept, since setTitle writes into it; the label before it is not
        // stored.
        yearLabel = getTv(R.id.mainToolbarYearLabel, Fonts.times);

        //--------------------------------------------------------------------
        // View Pager
        //--------------------------------------------------------------------

        adapter = new MainFragmentPagerAdapter(getChildFragmentManager());

        viewPager = getView(R.id.mainViewPager);
        tabContainer = getView(R.id.mainTabContainer);

        // Each tab gets the shared tabListener, whose page index comes from the tab's position in
        // the container.
        initializeTabContainer();
        viewPager.setAdapter(adapter);

        //--------------------------------------------------------------------
        // Drawer Layout
        //--------------------------------------------------------------------

        drawerLayout = getView(R.id.mainDrawerLayout);
        drawerRootContainer = getView(R.id.drawerRootContainer);

        // With this fragment registered, onDrawerSlide runs on every step of the drawer's
        // movement.
        drawerLayout.addDrawerListener(this);

        initializeNavigationDrawer();

        return root;
    }

    //----------------------------------------------------------------------------------------------
    // Methods - Custom
    //----------------------------------------------------------------------------------------------

    private void initializeTabContainer() {
        // Every direct child of tabContainer must be a LinearLayout, or the cast below throws a
        // ClassCastException. Child order is page order, e.g. the second child selects page 1.
        int childrenCount = tabContainer.getChildCount();

        for (int i = 0; i < childrenCount; i++) {
            LinearLayout tab = (LinearLayout) tabContainer.getChildAt(i);
            tab.setOnClickListener(tabListener);
        }
    }

    private void initializeNavigationDrawer() {
        drawerImageIcon = getView(R.id.drawerImageIcon);
        // The drawer image, the profile picture and the profile menu entry all lead to
        // onProfileMenuClicked.
        drawerImageIcon.setOnClickListener(view -> presenter.onProfileMenuClicked());

        drawerProfileImageIcon = getView(R.id.drawerProfileImageIcon);
        drawerProfileImageIcon.setOnClickListener(view -> presenter.onProfileMenuClicked());

        drawerProfileName = getTv(R.id.drawerProfileNameLabel, bold);
        drawerMenuContainer = getView(R.id.drawerMenuContainer);

        //--------------------------------------------------------------------
        // Menus
        //--------------------------------------------------------------------

        getTv(R.id.drawerHomeMenuLabel);
        getView(R.id.drawerHomeMenuContainer)
                .setOnClickListener(view -> presenter.onHomeMenuClicked());

        getTv(R.id.drawerNotificationsMenuLabel);
        getView(R.id.drawerNotificationsMenuContainer)
                .setOnClickListener(view -> presenter.onNotificationsMenuClicked());

        getTv(R.id.drawerMessagesMenuLabel);
        getView(R.id.drawerMessagesMenuContainer)
                .setOnClickListener(view -> presenter.onMessagesMenuClicked());

        getTv(R.id.drawerConnectionsMenuLabel);
        getView(R.id.drawerConnectionsMenuContainer)
                .setOnClickListener(view -> presenter.onConnectionsClicked());

        getTv(R.id.drawerProfileMenuLabel);
        getView(R.id.drawerProfileMenuContainer)
                .setOnClickListener(view -> presenter.onProfileMenuClicked());

        getTv(R.id.drawerSettingsMenuLabel);
        getView(R.id.drawerSettingsMenuContainer)
                .setOnClickListener(view -> presenter.onSettingsMenuClicked());

        getTv(R.id.drawerAboutMenuLabel);
        getView(R.id.drawerAboutMenuContainer)
                .setOnClickListener(view -> presenter.onAboutMenuClicked());

        getTv(R.id.drawerAppByDorbedorMenuLabel);
        getView(R.id.drawerAppByDorbedorMenuContainer)
                .setOnClickListener(view -> presenter.onAppByDorbedorClicked());

        getTv(R.id.drawerLogoutMenuLabel);
        getView(R.id.drawerLogoutMenuContainer)
                .setOnClickListener(view -> presenter.onLogoutClicked());
    }

    /**
     * The presenter passes the active event's year, or the current year when no event is active.
     */
    @Override
    public void setTitle(@NonNull String title) {
        yearLabel.setText(title);
    }

    @Override
    public void openNavigationDrawer(boolean transit) {
        // Constants.DRAWER_OPEN_DELAY is passed to postDelayed, which reads it in milliseconds.
        long delay = transit
                ? Constants.DRAWER_OPEN_DELAY
                : 0;

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. Even a delay of 0 posts, so the drawer opens after the current message
        // finishes.
        new Handler().postDelayed(() -> drawerLayout.openDrawer(Gravity.START), delay);
    }

    @Override
    public void closeNavigationDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void setProfileName(@NonNull String profileName) {
        drawerProfileName.setText(profileName);
    }

    @Override
    public void loadProfileImage(@NonNull String profileImageName) {
        // The default drawer icon is passed for both trailing resource arguments of Utils.load.
        Utils.load(getContext(), profileImageName, drawerProfileImageIcon,
                R.drawable.drawer_profile_image_default_icon,
                R.drawable.drawer_profile_image_default_icon);
    }

    @Override
    public void openHomeScreen() {
    }

    @Override
    public void openNotificationsScreen() {
        // The screen-opening methods start a new activity and leave this one running; the
        // presenter calls close() separately when leaving for login.
        startActivity(new Intent(getActivity(), NotificationsActivity.class));
    }

    @Override
    public void openMessagesScreen() {
        startActivity(new Intent(getActivity(), MessagesActivity.class));
    }

    @Override
    public void openConnectionsScreen() {
        startActivity(new Intent(getActivity(), ConnectionsActivity.class));
    }

    @Override
    public void openProfileScreen() {
        startActivity(new Intent(getActivity(), ProfileActivity.class));
    }

    @Override
    public void openSettingsScreen() {
    }

    @Override
    public void openAboutScreen() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @Override
    public void openAppByDorbedorScreen() {
        startActivity(new Intent(getActivity(), AppByActivity.class));
    }

    @Override
    public void openLoginScreen() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void showLogoutQuestion() {
        // A fresh dialog is built on each call, so repeated logout clicks can stack more than one
        // question.
        questionDialog = QuestionDialog.newInstance(
                getString(R.string.main_logout_question_title),
                getString(R.string.main_logout_question_message)
        );

        // Through this callback, onPositiveClicked reaches the presenter and onNegativeClicked
        // does nothing.
        questionDialog.addCallback(this);
        questionDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onPositiveClicked() {
        presenter.onLogoutPositiveClicked();
    }

    @Override
    public void onNegativeClicked() {
    }

    @Override
    public void showLogoutProgress() {
        // Each call overwrites the field, so only the latest progress dialog can be dismissed
        // later.
        waitingDialog = WaitingDialog.newInstance(getString(R.string.main_logout_waiting_message));
        waitingDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideLogoutProgress() {
        // Clearing the field makes repeat calls do nothing; prepareDetach calls this on every
        // pause even when no logout is running.
        if (waitingDialog != null) {
            try {
                // Any exception from dismiss is printed and swallowed, so the field below is still
                // cleared.
                waitingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            waitingDialog = null;
        }
    }

    @Override
    public void highlightTab(int index) {
        int childrenCount = tabContainer.getChildCount();

        for (int i = 0; i < childrenCount; i++) {
            LinearLayout tab = (LinearLayout) tabContainer.getChildAt(i);

            // When index is in range, exactly one tab is selected; an index such as -1 leaves
            // every tab styled as unselected.
            boolean selected = index == i;

            // Each tab's layout must hold an ImageView at child 0 and a TextView at child 1, or
            // these casts fail.
            ImageView tabImageIcon = (ImageView) tab.getChildAt(0);
            TextView tabNameLabel = (TextView) tab.getChildAt(1);

            tabImageIcon.setImageResource(getTabImage(i, selected));
            tabNameLabel.setTextColor(ContextCompat.getColor(getActivity(),
                    selected ? R.color.orange : R.color.gray));
            // normal and the selected font apply to the label only; the icon changes through
            // getTabImage.
            tabNameLabel.setTypeface(selected ? Fonts.bold : normal);
        }
    }

    private int getTabImage(int position, boolean selected) {
        // Only position 0 gets the home icons; every other position gets the activity-feed icons,
        // matching the page types in MainFragmentPagerAdapter.getItem.
        switch (position) {
            case 0:
                return selected
                        ? R.drawable.main_home_tab_selected_icon
                        : R.drawable.main_home_tab_unselected_icon;
            default:
                return selected
                        ? R.drawable.main_activity_feed_tab_selected_icon
                        : R.drawable.main_activity_feed_tab_unselected_icon;
        }
    }

    @Override
    public int getActivePagePosition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the switch-event item starts an activity, yet true is returned for every item, so
        // all clicks count as handled.
        if (item.getItemId() == R.id.mainSwitchEventMenu) {
            startActivity(new Intent(getContext(), EventsActivity.class));
        }

        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * setCurrentItem also fires this callback when the page changes. A tab click therefore runs
     * onTabClicked, then selectPage, then this method, then highlightTab.
     */
    @Override
    public void onPageSelected(int position) {
        presenter.onPageSelected(position);
    }

    @Override
    public void selectPage(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * slideOffset is 0 when closed and 1 when open, and ratio is its complement. For example, with
     * width 300 and slideOffset 0.25: ratio is 0.75, the root sits at x 225, and the pager scales
     * to 0.975. Fully open, the pager scale reaches 0.9.
     */
    @Override
    public void onDrawerSlide(@NonNull View drawer, float slideOffset) {
        int width = drawer.getWidth();

        float ratio = 1 - slideOffset;
        drawerRootContainer.setX(width * ratio);

        // The icon sits lower by up to an eighth of its height and reaches y 0 fully open; height
        // 80 with slideOffset 0.25 gives y 7.5.
        float offsetIcon = ratio * (drawerImageIcon.getHeight() / 8f);
        drawerImageIcon.setY(offsetIcon);

        float offsetProfileImage = ratio * (drawerProfileImageIcon.getHeight() / 2f);
        // The alpha equals slideOffset, so these views are invisible when the drawer is closed and
        // fully opaque when it is open.
        drawerProfileImageIcon.setAlpha(slideOffset);
        drawerProfileName.setAlpha(slideOffset);
        drawerMenuContainer.setAlpha(slideOffset);
        // The menu is placed relative to its layout top, rising by up to half the profile image
        // height while it fades in with slideOffset.
        drawerMenuContainer.setY(drawerMenuContainer.getTop() - offsetProfileImage);

        // At slideOffset 0.5 the scale is 0.95.
        float scale = 1 - (0.1f * slideOffset);
        viewPager.setScaleX(scale);
        viewPager.setScaleY(scale);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawer) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawer) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    //----------------------------------------------------------------------------------------------
    // Methods - Lifecycle
    //----------------------------------------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        // The page listener lives only from onStart to onStop, the same window in which the
        // presenter holds this view.
        viewPager.addOnPageChangeListener(this);
        // attachView also calls back into attachPresenter, so this fragment and the presenter
        // point at each other.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        // Runs before super.onPause, so a pending logout progress dialog is hidden whenever the
        // screen pauses.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        viewPager.removeOnPageChangeListener(this);
        // After this call the presenter's view is null, so background results that arrive later
        // are dropped by its null checks.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void attachPresenter(@NonNull MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        // close() finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    //----------------------------------------------------------------------------------------------
    // Listeners
    //----------------------------------------------------------------------------------------------

    private final View.OnClickListener tabListener =
            view -> presenter.onTabClicked(tabContainer.indexOfChild(view));

}
