/*
 * Generic tree node typed by its source data, adding nothing to DataNode.
 */
package com.lorvitix.yifenceng.assign.model;

import cn.okayj.util.DataNode;

public class BaseNode<S> extends DataNode<S> {

}
