/*
 * Stand-in for okayj's DataNode (cn.okayj.util), which no registry serves: a tree node that holds
 * a source object, its child nodes and whether its children are folded away.
 */
package cn.okayj.util;

import java.util.ArrayList;
import java.util.List;

public class DataNode<S> {

    private S source;
    private DataNode parentNode;
    private final List<DataNode> childNodes = new ArrayList<>();
    private boolean folded;

    public S getSource() {
        return source;
    }

    public void setSource(S source) {
        this.source = source;
    }

    public void addChildNode(DataNode child) {
        child.parentNode = this;
        childNodes.add(child);
    }

    public DataNode getChildNode(int index) {
        return childNodes.get(index);
    }

    public int getChildCount() {
        return childNodes.size();
    }

    public DataNode getParentNode() {
        return parentNode;
    }

    public boolean isFold() {
        return folded;
    }

    public void setIsFolded(boolean folded) {
        this.folded = folded;
    }

    /** The index of this node's subtree as rows, this node first. */
    public NodeFlatIndex getFlatIndex() {
        return new NodeFlatIndex(this);
    }
}
