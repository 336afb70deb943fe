/*
 * Lazily splits a string on a single separator character, one piece per hasNext computation.
 * hasNext finds the next separator from offset, cuts the piece, and optionally skips empty pieces.
 * When the limit runs down to one, the rest of the input becomes the final piece. The piece is
 * stored in nextElement and state is set to ready. next() calls hasNext, hands over the stored
 * piece and resets state so the next call computes again. Removal is unsupported.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator {
   public final ci4 strategy;

   public final boolean ignoreEmpty;

   public final SplitOptions options;

   public final String input;

   /**
    * 2 after construction and after each next, 1 while nextElement holds a computed piece, 3 once
    * the input is used up, 4 during computation.
    */
   public int state;

   /**
    * Start index of the next piece; -1 means no input remains.
    */
   public int offset;

   /**
    * Pieces still allowed. The piece produced while this is 1 takes the whole rest of the input.
    */
   public int limit;

   public String nextElement;

   public SplitIterator(ci4 strategy, SplitterConfig config, String input) {
      super();
      this.strategy = strategy;
      this.state = 2;
      this.offset = 0;
      this.options = (SplitOptions)config.options;
      this.ignoreEmpty = config.ignoreEmpty;
      this.limit = config.limit;
      this.input = input;
   }

   @Override
   public final boolean hasNext() {
      // State 4 only remains if an earlier computation threw partway, since every successful path
      // replaces it.
      if (this.state == 4) {
         NoOpHandler.fail();
         return false;
      } else {
         int kind = StringBuilderUtils.kindOf(this.state);
         if (kind != 0) {
            if (kind != 2) {
               // Marked in progress before scanning, so a failure here leaves the iterator in
               // state 4.
               this.state = 4;

               int start = this.offset;
               String result;
               while (true) {
                  int end = this.offset;
                  // -1 means the previous piece reached the end of the input, so iteration ends.
                  if (end == -1) {
                     this.state = 3;
                     result = null;
                     break;
                  }

                  SingleCharMatcher matcher = (SingleCharMatcher)this.strategy.matcher;
                  int length = this.input.length();
                  Checks.checkPosition(end, length);
                  // scan for the next separator character
                  while (true) {
                     if (end >= length) {
                        end = -1;
                        break;
                     }

                     if (this.input.charAt(end) == matcher.separator) {
                        break;
                     }

                     ++end;
                  }

                  // No separator found: the piece runs to the end and offset -1 stops iteration
                  // after it. For example, "a," yields "a" and then "".
                  if (end == -1) {
                     end = this.input.length();
                     this.offset = -1;
                  } else {
                     this.offset = end + 1;
                  }

                  if (this.offset == start) {
                     ++this.offset;
                     if (this.offset > this.input.length()) {
                        this.offset = -1;
                     }
                  } else {
                     SplitOptions trimmer = this.options;
                     if (start < end) {
                        this.input.charAt(start);
                        trimmer.getClass();
                     }

                     if (end > start) {
                        this.input.charAt(end - 1);
                        trimmer.getClass();
                     }

                     // Empty pieces are dropped only when ignoreEmpty is set. "a,,b" gives a, "",
                     // b normally, and a, b when skipping.
                     if (!this.ignoreEmpty || start != end) {
                        // With limit 2 on "a,,b", the piece "a" lowers limit to 1. The next piece
                        // then starts at index 2 and takes the rest, ",b".
                        if (this.limit == 1) {
                           end = this.input.length();
                           this.offset = -1;
                           if (end > start) {
                              this.input.charAt(end - 1);
                              trimmer.getClass();
                           }
                        } else {
                           --this.limit;
                        }

                        result = this.input.subSequence(start, end).toString();
                        break;
                     }

                     // An empty piece was skipped, so scanning resumes just past its separator.
                     start = this.offset;
                  }
               }

               this.nextElement = result;
               if (this.state != 3) {
                  this.state = 1;
                  return true;
               }
               return false;
            } else {
               return false;
            }
         } else {
            return true;
         }
      }
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Resetting to 2 makes the following hasNext compute a fresh piece. Clearing nextElement
         // releases the string.
         this.state = 2;
         String element = this.nextElement;
         this.nextElement = null;
         return element;
      } else {
         FeatureSwitch.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
