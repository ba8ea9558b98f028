/*
 * Stand-in for pickview_lib's Item (com.yangchangfu.pickview_lib), which no registry serves: one
 * choice of a PickView wheel, with the choices of the next wheel under it.
 */
package com.yangchangfu.pickview_lib;

import java.util.List;

public class Item {

    public String name;
    public List<Item> items;
}
