package app.core;

public final class ClonableNode extends BaseNode implements NodeInterface {
   @Override
   public NodeRoot getRoot() {
      return this.root;
   }

   @Override
   public Object clone() {
      // Returns whatever copy() produces instead of calling Object.clone.
      return this.copy();
   }

   public ClonableNode(NodeRoot root) {
      super(root);
   }
}
