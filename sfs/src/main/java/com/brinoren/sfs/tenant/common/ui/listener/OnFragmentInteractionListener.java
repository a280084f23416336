/*
 * Declares one callback with four overloads, so a fragment can hand its host a single object, a
 * list, a map or an array.
 */
package com.brinoren.sfs.tenant.common.ui.listener;

import java.util.List;
import java.util.Map;

public interface OnFragmentInteractionListener {

    public void onFragmentInteraction(Object object);
    public void onFragmentInteraction(List<Object> list);
    public void onFragmentInteraction(Map<Object, Object> map);
    public void onFragmentInteraction(Object[] objects);

}
