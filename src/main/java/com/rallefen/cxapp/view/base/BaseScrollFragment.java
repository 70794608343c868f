/*
 * BaseFragment that can also act as ScrollableHelper's scrollable container.
 */
package com.rallefen.cxapp.view.base;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

public abstract class BaseScrollFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
}
