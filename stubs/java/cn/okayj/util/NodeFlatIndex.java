/*
 * Stand-in for okayj's NodeFlatIndex (cn.okayj.util), which no registry serves: the rows of a
 * DataNode tree in depth-first order. Its visible index leaves out the nodes under folded ones
 * and is read afresh on every call, so it follows folding without being rebuilt.
 */
package cn.okayj.util;

import java.util.ArrayList;
import java.util.List;

public class NodeFlatIndex {

    private final DataNode root;
    private boolean ignoreRoot;

    NodeFlatIndex(DataNode root) {
        this.root = root;
    }

    /** Whether the root itself is left out of the rows. */
    public void ignoreRoot(boolean ignore) {
        ignoreRoot = ignore;
    }

    public VisibleFlatIndex getVisibleIndex() {
        return new VisibleFlatIndex();
    }

    public class VisibleFlatIndex {

        public int size() {
            return rows().size();
        }

        public DataNode get(int position) {
            return rows().get(position);
        }

        private List<DataNode> rows() {
            List<DataNode> rows = new ArrayList<>();
            if (ignoreRoot) {
                addChildren(root, rows);
            } else {
                add(root, rows);
            }
            return rows;
        }

        private void add(DataNode node, List<DataNode> rows) {
            rows.add(node);
            addChildren(node, rows);
        }

        private void addChildren(DataNode node, List<DataNode> rows) {
            if (node.isFold()) {
                return;
            }
            for (int i = 0; i < node.getChildCount(); i++) {
                add(node.getChildNode(i), rows);
            }
        }
    }
}
