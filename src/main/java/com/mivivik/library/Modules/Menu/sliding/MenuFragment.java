/*
 * Shows the module's menu as a stack of full-size level views inside a FrameLayout, starting at
 * the root level -1; navigateToMenu pushes one level per call. The event bus drives it:
 * MenuListener calls show or hide the menu, a NavigationWatchListener back press pops one level or
 * hides the last one, and any navigation request clears the menu at once. visibleMenu is kept as
 * the top of menuLevels, and lastMenu as the level below it. The fragment listens to the bus only
 * between onResume and onPause, and it clears the menu on pause.
 */
package com.mivivik.library.Modules.Menu.sliding;

import android.animation.Animator;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Events.navigation.NavBarListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.animation.Animation;
import com.mivivik.library.Utility.animation.Techniques;
import com.mivivik.library.Utility.im.linq.Where;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.Stack;

@Deprecated
public class MenuFragment extends BaseModuleFragment<MenuModule> implements MenuListener, NavigationWatchListener {
    FrameLayout                     mView;
    /**
     * Level views in the order they were opened; the adapter reads this stack to tell whether the
     * menu is open.
     */
    public Stack<ViewGroup>         menuLevels;
    ViewGroup                       visibleMenu;
    ViewGroup                       lastMenu;
    /**
     * Duration passed to setDuration for level slides; setMenuState uses 250 instead for its
     * animated hide.
     */
    int                             animation_time = 350;
    /**
     * True from ShowMenu until HideMenu(true) runs; during an animated hide it stays true until
     * the animation ends.
     */
    boolean                         isShowingMenu;
    Animation.Technique             techniqueIn = Techniques.SLIDE_IN_DOWN;
    Animation.Technique             techniqueOut = Techniques.SLIDE_OUT_DOWN;
    /**
     * Chooses the screen width (true) or height (false) as the slide distance and as the start
     * offset of the first level.
     */
    boolean                         isHorizontal = false;
    Point                           screenSize;
    LayoutInflater                  inflater;
    /**
     * Set while an animated hide runs, so repeated hide requests do not start a second animation.
     */
    private boolean                 hidingAnimationPlaying = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is kept because navigateToMenu inflates levels later, outside this call.
        this.inflater = inflater;

        // The root is an empty frame; each level view is added on top of it as a child.
        mView = new FrameLayout(getActivity());

        skipPreLoader();
        menuLevels = new Stack<>();
        screenSize = Screen.getScreenSize();
        isShowingMenu = false;

        return mView;
    }

    /**
     * Builds and shows the level made of the elements whose parent id is level; -1 is the root.
     */
    public void navigateToMenu(int level) {
        final ArrayList<MenuElement> childElements = module.getElements().getElementsByParent(level);
        // No element has this parent, so requestMenuState(false) is posted and nothing is pushed.
        if (childElements == null) {
            Log.i("Empty menu");
            Event.Bus.post(NavBarListener.class).requestMenuState(false);
            return;
        }
        if (childElements.size() == 0) return;

        Event.Bus.post(NavBarListener.class).requestMenuState(true);

        lastMenu = visibleMenu;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // Each level fills the frame except the top and bottom bar areas, overlapping each of them
        // by 4 dp.
        params.topMargin = Screen.getTopBarSize().y - Screen.dpToPx(4f);
        params.bottomMargin = Screen.getBottomBarSize().y - Screen.dpToPx(4f);

        visibleMenu = (ViewGroup) inflater.inflate(R.layout.template_menu_main, mView, false);
        visibleMenu.setLayoutParams(params);
        visibleMenu.setTag(R.id.menu_level, level);

        TextView headerView = (TextView) visibleMenu.findViewById(R.id.l_header_text);

        // Header text: the user name placeholder is replaced and highlighted, the whole text is bold
        int col = getResources().getColor(R.color.l_blue_text);
        boolean loggedIn = Tools.getUser().isLoggedIn();
        String user_name = loggedIn ? ", " + Tools.getUser().getUserNick() : "";
        // Drops the space before the placeholder, because the inserted text itself starts with ",
        // ". For example, "Hello {user_name}!" becomes "Hello{user_name}!", which then reads
        // "Hello, Ann!" for the nick Ann, or "Hello!" when logged out.
        module.headerText = module.headerText == null ? null : module.headerText.replace(" " + "{user_name}", "{user_name}");
        String header = module.headerText == null ? "" : module.headerText.replace("{user_name}", user_name);
        int pos = module.headerText == null ? -1 : module.headerText.indexOf("{user_name}");
        SpannableStringBuilder spannable = new SpannableStringBuilder(header);
        // Colours only the nick and skips the two-character ", ". In the example, pos is 5 and
        // user_name is ", Ann", so the span runs from 7 to 10. When logged out or without the
        // placeholder, the span is empty.
        spannable.setSpan(new ForegroundColorSpan(col), pos == -1 ? 0 : pos + (user_name.length() > 2 ? 2 : 0), pos == -1 ? 0 : pos + user_name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, header.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A sub-level shows the title of the element whose id equals level, so that id must belong
        // to an element; the root shows the styled header.
        headerView.setText(level != -1 ? module.getElements().getElementWithParent(level).title : spannable);

        // The back-button container is shown only on sub-levels, and the header only at the root.
        visibleMenu.findViewById(R.id.l_menu_top_container).setVisibility(level != -1 ? View.VISIBLE : View.GONE);
        visibleMenu.findViewById(R.id.l_menu_top_header).setVisibility(level == -1 ? View.VISIBLE : View.GONE);

        visibleMenu.findViewById(R.id.l_menu_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event.Bus.post(NavigationWatchListener.class).onBackPressed(new CancellationToken());
            }
        });

        ListView root = (ListView) visibleMenu.findViewById(R.id.mod_menu_content);
        // Elements that need login are left out for logged-out users; the login state is read once
        // per level build.
        final boolean isLogged = Tools.getUser().isLoggedIn();
        root.setAdapter(MenuElementAdapter.createAdapter(this, module)
                .initializeItems(Tools.Collection.select(childElements, new Where<MenuElement>() {
            @Override
            public boolean select(MenuElement model) {
                return !model.needLogin || isLogged;
            }
        })));

        if (mView != null) {
            mView.addView(visibleMenu);
        }

        // The first level starts off-screen by the full height (or width) and slides in with
        // techniqueIn over that distance. A deeper level starts shifted one screen width to the
        // left and plays SLIDE_IN_RIGHT while the previous level plays SLIDE_OUT_LEFT.
        if (menuLevels.empty()) {
            if (isHorizontal) {
                visibleMenu.setTranslationX(-screenSize.x);
            } else {
                visibleMenu.setTranslationY(-screenSize.y);
            }

            Animation.playOnNextLayout(Animation.create(visibleMenu)
                            .setDuration(animation_time)
                            .addTechnique(techniqueIn, isHorizontal ? screenSize.x : screenSize.y)
            );
        } else {
            visibleMenu.setTranslationX(-screenSize.x);
            Animation.playAllOnNextLayout(Animation.create(visibleMenu)
                            .setDuration(animation_time)
                            .addTechniques(Techniques.SLIDE_IN_RIGHT),
                    Animation.create(lastMenu)
                            .setDuration(animation_time)
                            .addTechniques(Techniques.SLIDE_OUT_LEFT)
            );
        }

        // Pushed after the animation setup, so menuLevels.empty() above tells whether this is the
        // first level.
        menuLevels.push(visibleMenu);

    }

    @Override
    public void setMenuState(boolean visible, Animation.Technique techniqueOut, boolean isHorizontal, IGetAsync<Void> done) {
        // Acts only when the requested state differs from the current one, so done is never called
        // if the menu is already hidden.
        if (isShowingMenu != visible) {
            if (visible) {
                ShowMenu();
            } else {
                if (techniqueOut != null) {
                    // With a technique, the hide animates over 250 and then calls done; without
                    // one, the menu is cleared at once and done is not called.
                    HideMenu(false, techniqueOut, isHorizontal, 250, done);
                } else {
                    HideMenu(true);
                }
            }
        }
    }

    public void ShowMenu() {
        // Existing levels are cleared first, so the root level is not pushed onto an old stack.
        if (isShowingMenu) {
            HideMenu(true);
        }

        isShowingMenu = true;

        Event.Bus.post(NavBarListener.class).requestMenuState(true);
        navigateToMenu(-1);
    }

    public void HideMenu(boolean immediately) {
        HideMenu(immediately, techniqueOut, isHorizontal, animation_time, null);
    }

    /**
     * When immediately is true, the levels are dropped at once. Otherwise the visible level slides
     * out with techniqueOut over the screen width or height, and the immediate hide and done run
     * when that animation ends.
     */
    public void HideMenu(boolean immediately, Animation.Technique techniqueOut, boolean isHorizontal, long duration, final IGetAsync<Void> done) {
        if (immediately) {
            isShowingMenu = false;
            visibleMenu = null;

            lastMenu = null;
            if (mView != null) {
                // Levels are popped and their views removed only while mView exists.
                while (menuLevels != null && !menuLevels.empty()) {
                    mView.removeView(menuLevels.pop());
                }
            }

            Event.Bus.post(NavBarListener.class).requestMenuState(false);
        } else {
            // The animated hide runs only when a level is visible, the menu is showing and no hide
            // animation is already running; otherwise the call only logs.
            if (visibleMenu != null && isShowingMenu && !hidingAnimationPlaying) {
                hidingAnimationPlaying = true;

                Animation.create(visibleMenu)
                        .setDuration(duration)
                        .addAnimationListener(new Animation.AnimatorAdapter() {
                            // played makes the end handler run HideMenu(true) and done once per
                            // animation, even if the end is reported again.
                            boolean played = false;
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                // Reset before the played check, so the flag clears on every
                                // reported end.
                                hidingAnimationPlaying = false;
                                if (played) return;
                                HideMenu(true);
                                if (done != null) {
                                    done.complete(null);
                                }
                                played = true;
                                animation.removeAllListeners();
                                animation.removeListener(this);
                                animation.cancel();
                            }
                        })
                        .addTechnique(techniqueOut, isHorizontal ? screenSize.x : screenSize.y)
                        .play();

                // requestMenuState(false) is posted as the animation starts, while isShowingMenu
                // stays true until it ends.
                Event.Bus.post(NavBarListener.class).requestMenuState(false);
            }
        }

        if (mView != null) {
            Log.i("Menu", "Hiding menu %d children left", mView.getChildCount());
        }
    }


    @Override
    public void loadModule(MenuModule module, Exception ex) {

    }

    @Override
    public void toggleMenuVisibility() {
        // Bottom-layer modules slide up and all others slide down; both choices are vertical.
        if (module.getModuleLayer() == TargetLayer.BOTTOM) {
            techniqueIn = Techniques.SLIDE_IN_UP;
            techniqueOut = Techniques.SLIDE_OUT_UP;
            isHorizontal = false;
        } else {
            techniqueIn = Techniques.SLIDE_IN_DOWN;
            techniqueOut = Techniques.SLIDE_OUT_DOWN;
            isHorizontal = false;
        }

        // Before initialization, only the techniques change.
        if (!initialized) return;

        if (isShowingMenu) {
            HideMenu(false);
        } else {
            ShowMenu();
        }
    }

    @Override
    public void onBackPressed(CancellationToken token) {
        if (isShowingMenu) {
            // Cancelling the token keeps global back handling from running while the menu is
            // shown.
            token.cancel().addMsg("Menu is shown, hiding, canceling globalOnBackPress");
            // Running slides on both levels are stopped first, so they do not compete with the
            // slides started below.
            Animation.cancelAllOn(visibleMenu);
            Animation.cancelAllOn(lastMenu);

            if (menuLevels.size() > 1) {
                final ViewGroup leaving = visibleMenu;
                Animation.create(visibleMenu)
                    .setDuration(animation_time)
                    .addTechniques(Techniques.SLIDE_OUT_RIGHT)
                    .addAnimationListener(new Animation.AnimatorAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Pops only if the leaving view is still on top; if the menu was
                            // cleared or another level was pushed meanwhile, this handler changes
                            // nothing.
                            if (menuLevels.empty() || menuLevels.peek() != leaving) return;
                            if (mView != null) mView.removeView(menuLevels.pop());
                            else {
                                ViewGroup gr = menuLevels.pop();
                                if (gr != null && gr.getParent() != null) ((ViewGroup) gr.getParent()).removeView(gr);
                            }
                            // The new top becomes visibleMenu, and the level beneath it becomes
                            // lastMenu, or null when only the root remains.
                            visibleMenu = menuLevels.peek();
                            if (menuLevels.size() > 1) {
                                lastMenu = menuLevels.get(menuLevels.size() - 2);
                            } else {
                                lastMenu = null;
                            }
                        }
                    })
                    .play();

                Animation.create(lastMenu)
                        .setDuration(animation_time)
                        .addTechniques(Techniques.SLIDE_IN_LEFT)
                        .play();
            } else if (menuLevels.size() == 1) {
                // With only the root level left, back press hides the whole menu with the current
                // slide-out technique.
                HideMenu(false);
            }
        }
    }

    @Override
    public void requestNavigation(CancellationToken token, BaseViewFragment to) {
        // Any navigation request clears the menu without animation.
        HideMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering before the clear means no menu or back events reach the fragment while it
        // is paused.
        Event.Bus.unregister(MenuListener.class, this);
        Event.Bus.unregister(NavigationWatchListener.class, this);
        HideMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();

        // Listening resumes only here, so menu and back events sent before onResume are not
        // received.
        Event.Bus.register(MenuListener.class, this);
        Event.Bus.register(NavigationWatchListener.class, this);
    }

    @Override
    public void refreshMenuData() {

    }

}
