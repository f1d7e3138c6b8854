/*
 * Two static helpers share one marker regex. cleanSectionText normalises line endings, replaces
 * each marker with what a PlanSelector yields, trims every line and drops empty ones.
 * parseSections splits the text into an intro and marker-led sections. It splits only when at
 * least two markers exist, the first lies past the leading 15% of the text, and at least two
 * chunks longer than one character survive. In every other case parseSections returns the whole
 * text with an empty list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class SectionTextCleaner {
   // Numbered markers such as (1), （12） or the circled digits one to ten
   public static final Regex sectionPattern;

   static {
      sectionPattern = new Regex("[（(]\\s*\\d{1,2}\\s*[）)]|[①-⑩]");
   }

   public static String cleanSectionText(String raw) {
      // Turning CRLF into LF first means splitting on '\n' later leaves no stray '\r' at line
      // ends.
      String text = StringsKt.trim(StringsKt.replace(raw, "\r\n", "\n", false)).toString();
      // Text that is empty after trimming is returned at once, skipping the regex pass.
      if (text.length() == 0) {
         return text;
      } else {
         PlanSelector selector = new PlanSelector(text, 0);
         String replaced = sectionPattern.replace(text, selector);
         String separator = "\n";
         char[] delimiters = new char[]{'\n'};
         // A limit of 0 means the split is unlimited, so every line is kept.
         Iterable lines = StringsKt.split(replaced, delimiters, false, 0);
         Collection trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
         Iterator lineIterator = lines.iterator();

         while(lineIterator.hasNext()) {
            trimmed.add(StringsKt.trim((String)lineIterator.next()).toString());
         }

         ArrayList nonEmpty = new ArrayList();
         Iterator trimmedIterator = trimmed.iterator();

         while(trimmedIterator.hasNext()) {
            Object line = trimmedIterator.next();
            // Whitespace-only lines are already empty after trimming, so they are dropped here
            // too.
            if (((String)line).length() > 0) {
               nonEmpty.add(line);
            }
         }

         // A limit of -1 means nothing is truncated, so the "..." marker is never used.
         return CollectionsKt.joinToString(nonEmpty, separator, "", "", -1, "...", null);
      }
   }

   public static Pair parseSections(String raw) {
      Intrinsics.checkNotNullParameter(raw, "raw");
      String text = StringsKt.trim(StringsKt.replace(raw, "\r\n", "\n", false)).toString();
      List matches = SequencesKt.toList(sectionPattern.findAll(text, 0));
      // With fewer than two markers there is nothing to split.
      if (matches.size() < 2) {
         return new Pair(text, EmptyList.INSTANCE);
      } else {
         int firstStart = ((MatchResult)CollectionsKt.first(matches)).getRange().getFirst();
         // The first marker must not sit within the leading 15% of the text
         if ((double)firstStart >= (double)text.length() * 0.15D) {
            Collection chunks = new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10));
            int index = 0;

            for(Iterator iterator = matches.iterator(); iterator.hasNext(); ++index) {
               Object match = iterator.next();
               // Each chunk runs from its own marker's start to the next marker's start, or to the
               // end of the text for the last one, so every chunk begins with its marker.
               MatchResult next = (MatchResult)CollectionsKt.getOrNull(matches, index + 1);
               IntRange nextRange;
               int end;
               if (next != null && (nextRange = next.getRange()) != null) {
                  end = nextRange.getFirst();
               } else {
                  end = text.length();
               }

               String chunk = text.substring(((MatchResult)match).getRange().getFirst(), end);
               Intrinsics.checkNotNullExpressionValue(chunk, "substring(...)");
               chunks.add(StringsKt.trim(chunk).toString());
            }

            List sections = new ArrayList();
            Iterator chunkIterator = chunks.iterator();

            while(chunkIterator.hasNext()) {
               Object chunk = chunkIterator.next();
               String candidate = (String)chunk;
               // Chunks of one character or less after trimming, such as a bare circled digit, are
               // dropped.
               if (candidate.length() > 1) {
                  sections.add(chunk);
               }
            }

            // The two-section minimum is checked again after filtering.
            if (sections.size() < 2) {
               return new Pair(text, EmptyList.INSTANCE);
            } else {
               // The intro is the text before the first marker, trimmed.
               String intro = text.substring(0, firstStart);
               Intrinsics.checkNotNullExpressionValue(intro, "substring(...)");
               return new Pair(StringsKt.trim(intro).toString(), sections);
            }
         } else {
            // Reached when the first marker lies inside the leading 15%. For example, with a text
            // length of 200, a marker at index 20 (below 30) lands here.
            return new Pair(text, EmptyList.INSTANCE);
         }
      }
   }
}
