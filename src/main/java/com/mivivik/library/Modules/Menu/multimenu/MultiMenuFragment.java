/*
 * Overlay menu held in an empty FrameLayout. Showing it inflates the menu template into the frame
 * and fades it in. Hiding it fades out and then clears the frame, or clears it at once when no
 * animation is wanted. Two flags track the state: isShowingMenu and hidingAnimationPlaying. Every
 * change of state is reported to NavBarListener. Bus registration lasts from onResume to onPause,
 * and pausing also hides the menu instantly.
 */
package com.mivivik.library.Modules.Menu.multimenu;

import android.animation.Animator;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionLogOut;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Events.navigation.NavBarListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeAdapterBase;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.animation.Animation;
import com.mivivik.library.Utility.animation.Techniques;
import com.inverce.mod.events.Event;

@Deprecated
public class MultiMenuFragment extends BaseModuleFragment<MenuModule> implements MenuListener, NavigationWatchListener {
	/**
	 * mView is the empty container; visibleMenu is the menu currently inflated into it. Both are
	 * cleared in onDestroyView.
	 */
	ViewGroup mView, visibleMenu;
	boolean isShowingMenu;
	Point screenSize;

	/**
	 * Duration used for both the fade-in and the fade-out.
	 */
	private long animation_time = 100;

	/**
	 * True while a fade-out runs. It stops a second fade from starting and lets a show request go
	 * through during the fade.
	 */
	private boolean hidingAnimationPlaying = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = new FrameLayout(getActivity());

		skipPreLoader();

		isShowingMenu = false;
		screenSize = Screen.getScreenSize();
		return mView;
	}

	@Override
	public void loadModule(MenuModule module, Exception error) {
		
	}

	public ViewGroup onCreateMenuView(LayoutInflater inflater, ViewGroup container){
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		lp.bottomMargin = -Screen.dpToPx(8);
		visibleMenu = (ViewGroup) inflater.inflate(R.layout.template_menu_multi, container, false);
		// Starts fully transparent so the fade-in in setMenuState begins from invisible.
		visibleMenu.setAlpha(0);
        mView.addView(visibleMenu);
		
		TextView title = ((TextView) visibleMenu.findViewById(R.id.mod_menu_title));
		// The not-logged bar is shown when the user is logged out, and the title then shows the
		// not-logged text. Otherwise the title shows the user's login.
		if(UI.visible(visibleMenu.findViewById(R.id.mod_menu_not_logged_bar), !Tools.getUser().isLoggedIn(), true))
			title.setText(R.string.mod_menu_not_logged_title);
		else
			title.setText(User.getInstance().getUserLoginToPresent());
		
		((TextView) visibleMenu.findViewById(R.id.mod_menu_login)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ActionLogOut().invoke(null);
			}
		});



        ActionBindHelper.create().setWrapData(null, null,null).withRoot(visibleMenu)
                        .bind(new ActionPageSpecial(SpecialPage.Register), R.id.mod_menu_register,null);


        // Each opening starts with every branch in its default collapsed or expanded state.
        module.getRoot().resetCollapsedStateToDefault();

        TreeAdapterBase adapter = new MultiMenuAdapter(module, this).setRoot(module.getRoot());

		((ListView) visibleMenu.findViewById(R.id.mod_menu_content)).setAdapter(adapter);

        adapter.notifyDataSetChanged();
		
		return visibleMenu;
	}

	@Override
	public void toggleMenuVisibility() {

        // Requests that arrive before the base fragment is initialized are ignored.
        if (!initialized)
            return;
		if(isShowingMenu)
			HideMenu(false, null);
		else
			setMenuState(true, null, false, null);
	}

	/**
	 * There are three paths. With noAnimation, the frame is cleared at once. With animation, a
	 * menu that is shown and not already fading gets a fade-out. In every other case, including a
	 * call made while a fade is running, the call falls back to the instant path. That instant
	 * path clears hidingAnimationPlaying, which stops the pending fade's end handler from hiding
	 * the menu a second time.
	 */
	public void HideMenu(boolean noAnimation, final IGetAsync<Void> done) {
		if(noAnimation){
			isShowingMenu = false;
			hidingAnimationPlaying = false;
			if (mView != null) mView.removeAllViews();
			Event.Bus.post(NavBarListener.class).requestMenuState(false);
			if (done != null) done.complete(null);
		} else if(isShowingMenu && !hidingAnimationPlaying) {
			hidingAnimationPlaying = true;
			Animation.create(visibleMenu).setDuration(animation_time).addTechnique(Techniques.ALPHA_OUT, 0).addAnimationListener(new Animation.AnimatorAdapter() {

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// The end handler passes null to the instant hide, so done is completed only
					// once, on the next line.
					if (hidingAnimationPlaying) HideMenu(true, null);
					animation.removeAllListeners();
					animation.removeListener(this);
					animation.cancel();
					if (done != null) done.complete(null);
				}
			}).play();

		} else {
			HideMenu(true, done);
		}
	}

	@Override
	public void refreshMenuData() {

	}

	@Override
	public void setMenuState(boolean isShowing, Animation.Technique visibilityAnim, boolean byAction, IGetAsync<Void> onFinish) {
		// During a fade-out isShowingMenu is still true, so a request to show again skips this
		// early return and rebuilds the menu.
		if (isShowingMenu == isShowing && !hidingAnimationPlaying) {
			if (onFinish != null) onFinish.complete(null);
			return;
		}

		if (isShowing) {
			// Clears any existing or fading menu first. This also resets isShowingMenu to false,
			// which is why it is set back to true afterwards.
			HideMenu(true, null);
			isShowingMenu = true;
			visibleMenu = onCreateMenuView(Tools.getInflater(), mView);
			Event.Bus.post(NavBarListener.class).requestMenuState(true);
			// The fade-in is handed to Animation.playOnNextLayout rather than started directly;
			// onFinish completes when it ends.
			Animation.playOnNextLayout(Animation.create(visibleMenu).setDuration(animation_time).addTechnique(Techniques.ALPHA_IN, 1).addAnimationListener(new Animation.AnimatorAdapter() {

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);

					animation.removeAllListeners();
					animation.removeListener(this);
					animation.cancel();
					if (onFinish != null) onFinish.complete(null);
				}
			}));
		} else if (visibilityAnim != null){
			HideMenu(false, onFinish);
		} else {
			HideMenu(true, onFinish);
		}
	}

	@Override
	public void onBackPressed(CancellationToken token) {
		// While the menu is shown, a back press cancels the token so the global back handling is
		// skipped, and the menu fades out.
		if (isShowingMenu) {
			token.cancel().addMsg("Menu is shown, hiding, canceling globalOnBackPress");
			HideMenu(false, null);
		}
	}

	@Override
	public void requestNavigation(CancellationToken token, BaseViewFragment target) {
		// Any navigation request closes the menu instantly.
		HideMenu(true, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		Event.Bus.unregister(MenuListener.class, this);
		Event.Bus.unregister(NavigationWatchListener.class, this);
		// Hides instantly so a paused fragment never keeps an open menu; onResume registers again
		// and refetches data.
		HideMenu(true, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		fetchModuleData();
		Event.Bus.register(MenuListener.class, this);
		Event.Bus.register(NavigationWatchListener.class, this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// HideMenu null-checks mView, so an instant hide after this point only updates the flags
		// and notifies NavBarListener.
		mView = null;
		visibleMenu = null;
	}

}
