/*
 * Base for page fragments driven by a PageModel. It creates the page with its id, restores the
 * model from Schema when only the id survives, names the page and manages the child module
 * fragments. newInstance stores the id both in the fragment arguments and in page_id, and onCreate
 * and onStart reload pageModel via Schema.getPage when the field is empty. After every resume it
 * schedules deep-link handling on the UI thread. The module helpers compare attached child
 * fragments with module lists by equality and visibility, and cleanUpChildFragmentsWhere queues
 * removals on the caller's transaction.
 */
package com.mivivik.library.Core.page.controllers;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.tag.ExtraTag;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Modules.NavigationBar.NavBarUtils;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.im.linq.Linq;
import com.mivivik.library.Utility.im.linq.Where;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BasePageController extends BasePageFragment {

	/**
	 * Null until newInstance sets it or it is loaded from Schema by page_id; most methods treat
	 * null as having no model.
	 */
	protected PageModel pageModel;
	protected int page_id = -1;

	/**
	 * Builds the controller by reflection, so T needs a public no-argument constructor. The id
	 * goes into the arguments, which persist when the fragment is recreated, while the model and
	 * params are set directly on fields. Any exception, including a null Page whose getId()
	 * throws, makes it return null.
	 */
	public static <T extends BasePageController> BasePageFragment newInstance(Class<T> _class, PageModel Page, HashMap<String, Object> interect_params) {
		BasePageFragment controller;
		try {
			controller = _class.newInstance();
			controller.addArgumentInt(PAGE_ID, Page.getId());
			((BasePageController) controller).page_id = Page.getId();
			((BasePageController) controller).pageModel = Page;

			if (interect_params != null) {
                controller.putAllParams(interect_params);
            }
		} catch (Exception e) {
			controller = null;
		}
		return controller;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the arguments are the only source of the id, because fields set by
		// newInstance are back at their defaults; the id is -1 when none was stored.
		this.page_id = getArgumentInt(BasePageFragment.PAGE_ID, -1);

		if (pageModel == null) {
			// Fills the model only when newInstance did not. For example, a recreated fragment
			// with id 12 looks up Schema.getPage(12).
			pageModel = Schema.getPage(page_id);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (pageModel != null && pageModel.isMainPage()) {
			module_main_scroll.setBackgroundResource(R.color.ek_background_gray);
		}
	}

	@Override
	public boolean shouldAttachDrawer() {
		// The drawer is attached only when the model carries the HAS_DRAWER_MENU tag; with no
		// model there is no drawer.
		return pageModel != null && pageModel.hasTag(ExtraTag.HAS_DRAWER_MENU);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (pageModel == null) {
			// Retried here in case onCreate found no model for the id.
			pageModel = Schema.getPage(page_id);
		}
		// zapisz to jako ostatnio otwartą stronę
		NavBarUtils.setLastPageId(getPageId());
	}

	@Override
	public void onResume() {
		super.onResume();

		handleDeepLinks();
	}

	private void handleDeepLinks() {
		// Runs 100 ms later on the UI thread after every resume, not only the first, and hands
		// this controller to the InteractionListener on the bus.
		IM.onUi().schedule(new Runnable() {
			@Override
			public void run() {
				Event.Bus.post(InteractionListener.class).tryInvokeDeepLink(BasePageController.this);
			}
		}, 100, TimeUnit.MILLISECONDS);
	}


	public PageModel getPageModel() {
		return pageModel;
	}

	@Override
	public int getPageId() {
		return page_id;
	}

	@Override
	public String getFragmentTagName() {
		// Appends the page id so that controllers of one class showing different pages get
		// distinct tags, for example the base tag followed by "page_id:7".
		return super.getFragmentTagName()+"page_id:"+page_id;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		Log.i("OnDestroyView", "For class: " + getClass().getSimpleName());
	}

	@Override
	public String getPageName() {
		// Prefers the model's title. Next it uses the model's special page, replaced by the
		// fragment's own specialPage() when the model says INCORRECT, and returns that page's
		// localized name. Otherwise it builds a name such as "page_42" for id 42. Without a model,
		// the base name is used.
		if (pageModel != null) {
			if (!Util.nullOrEmpty(pageModel.getTitle())) {
				return pageModel.getTitle();
			} else {
				SpecialPage specialPage = pageModel.getSpecialPage();
				if (specialPage == SpecialPage.INCORRECT) {
					specialPage = specialPage();
				}

				if (specialPage != null && specialPage != SpecialPage.INCORRECT && !Util.nullOrEmpty(specialPage.localizedJsonName)) {
					return specialPage.localizedJsonName;
				} else {
					return "page_"+ getPageId();
				}
			}
		} else {
			return super.getPageName();
		}
	}

	// =============================================================================================
	// Moduły
	// =============================================================================================

	public void addAutoScrollFromPreservedBundle() {
		if (preservedBundle == null || module_main_scroll == null || modules_main == null)
			return;

		// -1 marks an absent value, so nothing is restored when the bundle holds no scroll
		// position.
		final int scrollTo = preservedBundle.getInt("scroll-act", -1);

		if (scrollTo != -1) {
			final View.OnLayoutChangeListener mainChanged = new View.OnLayoutChangeListener() {
				// Starts at 0, so the first layout with any measured height applies the scroll.
				// Each later height change, such as modules loading and growing the content,
				// applies it again.
				int oldHeight = 0;
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					if (oldHeight != v.getMeasuredHeight()) {
						oldHeight = v.getMeasuredHeight();
						module_main_scroll.setScrollY(scrollTo);
					}
				}
			};

			// The first touch ends the restoring: it removes the layout listener and clears
			// itself. It returns false so the touch still reaches the scroll view.
			module_main_scroll.setOnTouchListener(addToObjectMapping(objectMapToRemoveOnPause, module_main_scroll, new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					removeObjectFromMapping(objectMapToRemoveOnPause, modules_main, mainChanged, true);
					module_main_scroll.setOnTouchListener(null);
					return false;
				}
			}));
			modules_main.addOnLayoutChangeListener(mainChanged);
			// Both listeners are recorded in objectMapToRemoveOnPause alongside their views.
			addToObjectMapping(objectMapToRemoveOnPause, modules_main, mainChanged);
		}
	}


	@Deprecated
	protected void applyInteractions(ActionSearch ai, BaseModuleInfo module_id) {
		if (ai == null) {
			return;
        }

		// The three checks are independent. A module whose id matches several of the search's ids
		// is rewritten by each match in turn, each starting from the previous URL.
		if (ai.getModuleId() == module_id.getId()) {
			// Audio recognizer searches rewrite the song and author instead of the plain query.
			if (ai.getSearchType() != ActionSearch.Type.AudioRecognizer) {
				module_id.setJsonUrl(ai.reParse(module_id.getJsonUrl(), params));
			} else {
				module_id.setJsonUrl(ai.reParseSongAndAuthor(module_id.getJsonUrl(), params));
			}
		}
		if (ai.getCategoryId() == module_id.getId()) {
			module_id.setJsonUrl(ai.reParseCategory(module_id.getJsonUrl(), params));
		}
		if (ai.getModulePerformers() == module_id.getId()) {
			module_id.setJsonUrl(ai.reParseAuthor(module_id.getJsonUrl(), params));
		}
	}

	public List<BaseModuleInfo> filterModules(List<BaseModuleInfo> input, ModuleVisibility visibility) {
		List<BaseModuleInfo> result = new ArrayList<>();
		for (BaseModuleInfo info : input) {
			// Modules with an INVALID template are dropped even when their visibility matches. The
			// result is a new list and the input is left unchanged.
			if (visibility.hasVisibility(info.getVisibility()) && info.getTemplate() != TemplateBank.INVALID) {
				result.add(info);
			}
		}
		return result;
	}

	public List<BaseModuleFragment> attachedModuleFragments() {
		return attachedModuleFragments(null);
	}

	/**
	 * @param only limit result up to modules in parameter, null = no limit (default)
	 */
	public List<BaseModuleFragment> attachedModuleFragments(List<BaseModuleInfo> only) {
		List<BaseModuleFragment> result = new ArrayList<>();
		List<Fragment> fragmentsFromManager = getChildFragmentManager().getFragments();
		// Guards against a null list from the manager; the result is then empty.
		if (fragmentsFromManager == null) {
			return result;
		}

		for (Fragment fragment : fragmentsFromManager) {
			if (fragment instanceof BaseModuleFragment) {
				if (only != null) {
					// Matching uses indexOf, so equals on the module info decides membership.
					if (only.indexOf(((BaseModuleFragment) fragment).getModule()) != -1) {
						result.add((BaseModuleFragment) fragment);
					}
				} else {
					result.add((BaseModuleFragment) fragment);
				}
			}
		}
		return result;
	}

	public List<BaseModuleFragment> notChangedModuleFragments(final ModuleVisibility visibility) {
		return Linq.find(attachedModuleFragments(), new Where<BaseModuleFragment>() {
			@Override
			public boolean select(BaseModuleFragment moduleFragment) {
				BaseModuleInfo module = moduleFragment.getModule();
				// Fragments with no module never count as unchanged, so toRemoveModuleFragments
				// includes them.
				return module != null && visibility.hasVisibility(module.getVisibility());
			}
		});
	}

	public List<BaseModuleFragment> toRemoveModuleFragments(ModuleVisibility visibility) {
		List<BaseModuleFragment> attachedModuleFragments = attachedModuleFragments();
		// attachedModuleFragments builds a fresh list on each call, so removing from it touches no
		// shared state. What remains are the attached fragments whose visibility does not match.
		attachedModuleFragments.removeAll(notChangedModuleFragments(visibility));
		return attachedModuleFragments;
	}

	public List<BaseModuleInfo> attachedModulesInStack() {
		List<BaseModuleInfo> result = new ArrayList<>();
		for (BaseModuleFragment module_id : attachedModuleFragments()) {
			result.add(module_id.getModule());
		}
		return result;
	}

	public List<BaseModuleInfo> modulesExceptAttachedInStack(List<BaseModuleInfo> modules) {
		List<BaseModuleInfo> diff = new ArrayList<>(modules);
		// removeAll relies on BaseModuleInfo equality; the input list is copied and left
		// unchanged.
		diff.removeAll(attachedModulesInStack());
		return diff;
	}

	public FragmentTransaction cleanUpChildFragmentsWhere(FragmentTransaction transaction, List<BaseModuleFragment> fragments) {
		for (final BaseModuleFragment fragment : fragments) {
			// Only queues the removal; the caller has to commit the transaction for the fragments
			// to go.
			transaction.remove(fragment);
			loadedModules.remove(fragment);

			// Matches are collected first and removed afterwards, so loadedModulesInfo is not
			// changed while it is being searched. References that are already cleared are never
			// selected and stay in the list.
			List<WeakReference<BaseModuleInfo>> results = Linq.find(loadedModulesInfo, new Where<WeakReference<BaseModuleInfo>>() {
				@Override
				public boolean select(WeakReference<BaseModuleInfo> baseModuleInfoWeakReference) {
					// the referenced module may already have been collected
					BaseModuleInfo info = baseModuleInfoWeakReference.get();
					return info != null && info.equals(fragment.getModule());
				}
			});
			loadedModulesInfo.removeAll(results);
		}
		return transaction;
	}

	// =============================================================================================
}
