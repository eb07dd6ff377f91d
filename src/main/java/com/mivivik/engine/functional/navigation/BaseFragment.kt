/*
 * Base of the fragments that FragmentNavigationRequest opens.
 */
package com.mivivik.engine.functional.navigation

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
