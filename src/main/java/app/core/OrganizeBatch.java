/*
 * Holds one chapter's share of work: a non-null title, the chapter, a starting page, text chunks,
 * and page images grouped with their page numbers. The List overloads copy the groups into
 * ArrayLists, and the five-argument forms supply an empty text list. Value equality, hashing and
 * the ChapterWork-labelled toString cover all six fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class OrganizeBatch {
   public final String title;
   public final Chapter chapter;
   /**
    * Has no getter here, so it is read through the public field. It takes part in equals and
    * hashCode.
    */
   public final int fromPage;
   /**
    * Both group lists are typed as ArrayList. The List constructors copy the outer lists, so
    * adding to or removing from the caller's lists later does not reach this object; the inner
    * groups are shared.
    */
   public final ArrayList batches;
   public final ArrayList batchPages;
   public final List textBlocks;

   public OrganizeBatch(String var1, Chapter var2, int var3, ArrayList var4, ArrayList var5, List var6) {
      super();
      Checks.notNull("title", var1);
      this.title = var1;
      this.chapter = var2;
      this.fromPage = var3;
      this.batches = var4;
      this.batchPages = var5;
      this.textBlocks = var6;
   }

   public OrganizeBatch(String var1, Chapter var2, int var3, ArrayList var4, ArrayList var5) {
      this(var1, var2, var3, var4, var5, EmptyList.INSTANCE);
   }

   public Chapter getChapter() {
      return this.chapter;
   }

   public List getBatches() {
      return this.batches;
   }

   public List getBatchPages() {
      return this.batchPages;
   }

   /**
    * Counts text chunks plus image groups. For example, two text chunks and three image groups
    * give 5.
    */
   public int getItemCount() {
      int var1 = this.textBlocks.size();
      return this.batches.size() + var1;
   }

   @Override
   public boolean equals(Object var1) {
      if (this != var1) {
         if (var1 instanceof OrganizeBatch) {
            OrganizeBatch var2 = (OrganizeBatch)var1;
            if (Checks.equal(this.title, var2.title)
               && Checks.equal(this.chapter, var2.chapter)
               && this.fromPage == var2.fromPage
               && Checks.equal(this.batches, var2.batches)
               && Checks.equal(this.batchPages, var2.batchPages)
               && Checks.equal(this.textBlocks, var2.textBlocks)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int var1 = this.title.hashCode() * 31;
      int var2 = (this.chapter.hashCode() + var1) * 31;
      // Each field folds into the running total, which is multiplied by 31; fromPage is mixed in
      // through HashMixer.combine.
      int var3 = HashMixer.combine(this.fromPage, var2, 31);
      int var4 = (this.batches.hashCode() + var3) * 31;
      int var5 = (this.batchPages.hashCode() + var4) * 31;
      return this.textBlocks.hashCode() + var5;
   }

   @Override
   public String toString() {
      return "ChapterWork(title="
         + this.title
         + ", chapter="
         + this.chapter
         + ", fromPage="
         + this.fromPage
         + ", batches="
         + this.batches
         + ", batchPages="
         + this.batchPages
         + ", textBlocks="
         + this.textBlocks
         + ')';
   }

   /** The same batch from lists (Kotlin's chunked gives List): image groups and their page numbers. */
   public OrganizeBatch(String title, Chapter chapter, int fromPage, List imageGroups, List pageGroups, List texts) {
      // Overload resolution picks the ArrayList constructor here because the copied arguments are
      // ArrayLists.
      this(title, chapter, fromPage, new ArrayList(imageGroups), new ArrayList(pageGroups), texts);
   }

   public OrganizeBatch(String title, Chapter chapter, int fromPage, List imageGroups, List pageGroups) {
      this(title, chapter, fromPage, new ArrayList(imageGroups), new ArrayList(pageGroups), EmptyList.INSTANCE);
   }

   /** The text chunks (textBlocks), sent before the image groups. */
   public List<String> getTexts() {
      return this.textBlocks;
   }

   /** The page-image groups of up to 6 (batches). */
   public List<List<String>> getImageGroups() {
      return this.batches;
   }

   /** The 1-based page numbers of each image group (batchPages). */
   public List<List<Integer>> getPageGroups() {
      return this.batchPages;
   }

   /** Text chunks plus image groups (getItemCount). */
   public int getBatchCount() {
      return getItemCount();
   }
}
