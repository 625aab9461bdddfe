// Stand-in for the treenode tree adapter library (treenode): a tree adapter whose rows all use one layout, bound by convert().
package treenode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class SimpleTreeNodeAdapter<T> extends TreeNodeAdapter<T> {
    private final Context context;
    private final int layoutId;

    public SimpleTreeNodeAdapter(Context context, int layoutId, List<TreeNode<T>> roots) {
        super(roots);
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(TreeNodeAdapter<T> adapter, ViewHolder holder, TreeNode<T> node);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(this, holder, visible.get(position));
    }
}
