/*
 * Walks a file tree from config.root as an iterator, driven by a stack of cursors. The constructor
 * seeds the stack with a directory node built for config.direction, or with a single FileNode for
 * a plain file. If root is neither, it finishes at once with state 2. Each advance reads from the
 * top cursor, pops exhausted cursors and pushes a new node for each subdirectory reached. It then
 * publishes the file found with state 1, or ends with state 2.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

public final class FileTreeWalker extends WalkerBase {
   public final WalkConfig config;
   public final ArrayDeque stack;

   public FileTreeWalker(WalkConfig config) {
      this.config = config;
      this.stack = new ArrayDeque();
      File root = config.root;
      WalkNode node;
      if (root.isDirectory()) {
         node = this.createNode(root);
         this.stack.push(node);
      } else {
         if (!root.isFile()) {
            this.state = 2;
            return;
         }

         ArrayDeque deque = this.stack;
         Objects.requireNonNull(root);
         node = new FileNode(root);
         deque.push(node);
      }

   }

   @Override
   public final void advance() {
      File file;
      while(true) {
         ArrayDeque stack = this.stack;
         WalkCursor cursor = (WalkCursor)stack.peek();
         if (cursor == null) {
            file = null;
            break;
         }

         file = cursor.next();
         if (file == null) {
            stack.pop();
         } else {
            // A file equal to the cursor's own root is yielded, so each directory is reported by
            // the node created for it. Plain files are yielded directly, and other directories are
            // descended into while the stack is below Integer.MAX_VALUE entries.
            if (file.equals(cursor.root) || !file.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
               break;
            }

            stack.push(this.createNode(file));
         }
      }

      // State 1 means next holds a file to hand out; state 2 means the walk is finished.
      if (file != null) {
         this.next = file;
         this.state = 1;
      } else {
         this.state = 2;
      }

   }

   public final WalkNode createNode(File file) {
      WalkNode node;
      switch (this.config.direction) {
         case TOP_DOWN:
            node = new TopDownNode(this, file);
            break;
         case BOTTOM_UP:
            node = new BottomUpNode(this, file);
            break;
         default:
            // Only TOP_DOWN and BOTTOM_UP build nodes; any other direction is reported and yields
            // null.
            ErrorReporter.unexpectedBranch();
            node = null;
      }

      return node;
   }
}
