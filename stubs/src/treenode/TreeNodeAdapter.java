// Stand-in for the treenode tree adapter library (treenode): a RecyclerView adapter over the visible nodes of a tree.
package treenode;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeNodeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final List<TreeNode<T>> roots;
    final List<TreeNode<T>> visible = new ArrayList<>();

    TreeNodeAdapter(List<TreeNode<T>> roots) {
        this.roots = roots;
        collect(roots);
    }

    private void collect(List<TreeNode<T>> nodes) {
        for (TreeNode<T> node : nodes) {
            visible.add(node);
            if (node.expand) collect(node.children);
        }
    }

    public void expandOrCollapseTreeNode(TreeNode<T> node) {
        node.expand = !node.expand;
        visible.clear();
        collect(roots);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visible.size();
    }
}
