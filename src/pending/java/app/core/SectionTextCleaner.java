package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.core.fs0;
import app.core.g03;
import app.core.gj3;
import app.core.mk2;
import app.core.nj3;
import app.core.sg1;
import app.core.tf1;
import app.core.u30;
import app.core.uz1;
import app.core.v30;
import app.core.v93;

/**
 * Splits or tidies text around numbered markers. CRLF becomes LF and the ends are trimmed before
 * any matching.
 */
public abstract class SectionTextCleaner {
   // Numbered markers such as (1), （12） or the circled digits one to ten
   public static final g03 sectionPattern;

   static {
      // One or two digits with optional spaces in ASCII or full-width parentheses, mixed freely:
      // "(3）" matches, "(123)" does not.
      sectionPattern = new g03("[（(]\\s*\\d{1,2}\\s*[）)]|[①-⑩]");
   }

   public static String cleanSectionText(String raw) {
      String text = gj3.N0(nj3.g0(raw, "\r\n", "\n")).toString();
      // Empty input returns at once, without any replacement.
      if (text.length() == 0) {
         return text;
      } else {
         PlanSelector selector = new PlanSelector(text, 0);
         String replaced = sectionPattern.f(text, selector);
         String separator = "\n";
         char[] delimiters = new char[]{'\n'};
         // Every line is trimmed and empty ones are dropped, then the rest are joined with \n.
         Iterable lines = gj3.E0(replaced, delimiters);
         Collection trimmed = new ArrayList(v30.n0(lines, 10));
         Iterator lineIterator = lines.iterator();

         while(lineIterator.hasNext()) {
            trimmed.add(gj3.N0((String)lineIterator.next()).toString());
         }

         ArrayList nonEmpty = new ArrayList();
         Iterator trimmedIterator = trimmed.iterator();

         while(trimmedIterator.hasNext()) {
            Object line = trimmedIterator.next();
            if (((String)line).length() > 0) {
               nonEmpty.add(line);
            }
         }

         return u30.D0(nonEmpty, separator, null, null, null, 62);
      }
   }

   public static mk2 parseSections(String raw) {
      sg1.s("raw", raw);
      String text = gj3.N0(nj3.g0(raw, "\r\n", "\n")).toString();
      List matches = v93.V(g03.c(sectionPattern, text));
      // With fewer than two markers there is no split: the whole text comes back with fs0.a.
      if (matches.size() < 2) {
         return new mk2(text, fs0.a);
      } else {
         // For 100 characters, the first marker must start at index 15 or later; at 14 the text
         // stays whole.
         int firstStart = ((uz1)u30.x0(matches)).b().a;
         // The first marker must not sit within the leading 15% of the text
         if ((double)firstStart >= (double)text.length() * 0.15D) {
            Collection chunks = new ArrayList(v30.n0(matches, 10));
            int index = 0;

            for(Iterator iterator = matches.iterator(); iterator.hasNext(); ++index) {
               Object match = iterator.next();
               // Each chunk runs from its marker to the next marker's start, or to the end of text
               // for the last one.
               uz1 next = (uz1)u30.A0(matches, index + 1);
               tf1 nextRange;
               int end;
               if (next != null && (nextRange = next.b()) != null) {
                  end = nextRange.a;
               } else {
                  end = text.length();
               }

               String chunk = text.substring(((uz1)match).b().a, end);
               sg1.r("substring(...)", chunk);
               chunks.add(gj3.N0(chunk).toString());
            }

            List sections = new ArrayList();
            Iterator chunkIterator = chunks.iterator();

            while(chunkIterator.hasNext()) {
               Object chunk = chunkIterator.next();
               String candidate = (String)chunk;
               // Trimmed chunks of one character or less, such as a lone ①, are dropped.
               if (candidate.length() > 1) {
                  sections.add(chunk);
               }
            }

            // If fewer than two sections survive, the unsplit text is returned instead.
            if (sections.size() < 2) {
               return new mk2(text, fs0.a);
            } else {
               String intro = text.substring(0, firstStart);
               sg1.r("substring(...)", intro);
               return new mk2(gj3.N0(intro).toString(), sections);
            }
         } else {
            return new mk2(text, fs0.a);
         }
      }
   }
}
