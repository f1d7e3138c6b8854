/*
 * Reads Word, PowerPoint and PDF files into text blocks and page images. Word and PowerPoint files
 * are opened as zip archives: each XML part is read by readEntryBytes, decoded by
 * decodeTextWithFallback and walked by parseParagraphs, which turns paragraphs into TextBlocks
 * with emphasized phrases. Embedded images are found by following blip embed ids through the
 * relationships part, then downscaled to JPEG and written as numbered page files after the text
 * pages. PDFs take two routes: PDFBox pulls per-page text lines, and PdfRenderer draws each page
 * to a JPEG. The PDF text path returns null on failure, while the other readers throw, passing
 * checked exceptions through rethrowUnchecked.
 */
package app.core;

import kotlin.io.CloseableKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.jvm.functions.Function1;

import app.core.a10;
import app.core.cd3;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import app.core.j84;
import kotlin.collections.EmptyList;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import app.core.pa;
import kotlin.text.MatchResult;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.core.zi;
import com.tom_roush.pdfbox.cos.COSArray;

/**
 * Abstract and made only of static members; callers use it through its static methods, and both
 * fields are set once in the static initializer.
 */
public abstract class DocumentExtractor {
   /**
    * Extensions that extractImagesFromDoc accepts as images; an embedded part whose extension is
    * not in this set is counted as skipped rather than decoded.
    */
   public static final Set imageExtensions;
   /**
    * Full-match pattern for slide parts whose group 1 holds the slide number digits;
    * readPptxSlides uses it to order slides, and collectPartsByType uses it to pick slide entries.
    */
   public static final Regex slideFilePattern;

   // Collects the r:embed ids of all <blip> elements.
   public static final ArrayList findBlipEmbedIds(String xml) {
      ArrayList embedIds = new ArrayList<>();
      ArrayList nodes = CoroutineUtils.parseXml(xml);
      int size = nodes.size();
      int index = 0;
      while (index < size) {
         Object item = nodes.get(index);
         index++;
         XmlNode node = (XmlNode) item;
         if (node instanceof XmlElement) {
            XmlElement element = (XmlElement) node;
            if (CoroutineUtils.localName(element.name).equals("blip")) {
               String embedId = CoroutineUtils.attributeValue(element.attributes, "embed");
               if (embedId != null) {
                  // Ids keep document order and duplicates are not removed, so an image placed
                  // twice yields two ids and later two extracted pages.
                  embedIds.add(embedId);
               }
            }
         }
      }
      return embedIds;
   }

   // Decodes an image, shrinks its longer side to at most 1440 px and re-encodes it as JPEG.
   public static final byte[] downscaleToJpeg(byte[] data) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass reads only the header into outWidth and outHeight, so data that is not a
      // decodable image is rejected without allocating pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(data, 0, data.length, options);
      // A non-positive size means the header could not be read; together with a null full decode,
      // this is the only way the method returns null.
      if (options.outWidth > 0 && options.outHeight > 0) {
         Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
         if (bitmap != null) {
            float longerSide = (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longerSide > 1440.0F) {
               // For example, a 4000 × 3000 image gives a scale of 0.36 and about 1440 × 1080
               // before roundToInt. The max(1, …) keeps a very thin image at least 1 px wide.
               float scale = 1440 / longerSide;
               Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, kotlin.math.MathKt.roundToInt((float) bitmap.getWidth() * scale)), Math.max(1, kotlin.math.MathKt.roundToInt((float) bitmap.getHeight() * scale)), true);
               // createScaledBitmap can hand back the same bitmap when no change is needed, and
               // recycling it then would destroy the pixels about to be compressed.
               if (scaled != bitmap) {
                  bitmap.recycle();
               }

               bitmap = scaled;
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Images already within 1440 px skip scaling but are still re-encoded here, so every
            // non-null result is JPEG at quality 82, whatever the input format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 82, stream);
            // Recycled right after compress because the JPEG bytes are all the caller gets; this
            // frees the native pixel memory without waiting for garbage collection.
            bitmap.recycle();
            return stream.toByteArray();
         }
      }

      return null;
   }

   // Decodes as UTF-8; if that yields replacement characters, GBK is tried and kept when it yields fewer.
   public static final String decodeTextWithFallback(byte[] data) {
      Charset utf8 = a10.a;
      String text = new String(data, utf8);
      int replacementCount = 0;
      // Counts U+FFFD replacement characters, which the String constructor inserts for byte
      // sequences that are invalid in the charset.
      for (int position = 0; position < text.length(); position++) {
         if (text.charAt(position) == '\ufffd') {
            replacementCount++;
         }
      }

      // A clean first decoding is returned at once, so GBK is only tried when there were
      // undecodable bytes or the text literally contains U+FFFD.
      if (replacementCount == 0) {
         return text;
      }

      Object decoded;
      // Charset.forName throws when the runtime lacks GBK; the failure is wrapped instead of
      // thrown, so decoding still falls back to the first result.
      try {
         Charset gbk = Charset.forName("GBK");
         decoded = new String(data, gbk);
      } catch (Throwable e) {
         decoded = ResultKt.createFailure(e);
      }

      // A Failure becomes null here, which skips the comparison and keeps the first decoding.
      String gbkText = (String) (decoded instanceof Failure ? null : decoded);
      if (gbkText != null) {
         int gbkReplacementCount = 0;
         for (int position = 0; position < gbkText.length(); position++) {
            if (gbkText.charAt(position) == '\ufffd') {
               gbkReplacementCount++;
            }
         }

         // Strictly fewer is required, so a tie keeps the first decoding: 12 replacements first
         // and 0 with GBK picks GBK, while 3 and 3 keeps the first.
         if (gbkReplacementCount < replacementCount) {
            text = gbkText;
         }
      }

      return text;
   }

   // Returns the zip paths of the images embedded in a Word document (ordinal 1) or in the slides of a presentation (ordinal 2).
   public static final List collectPartsByType(ZipFile zipFile, DocumentKind type) throws IOException {
      int ordinal = type.ordinal();
      // Shared empty defaults let a missing part act like a part with no ids or no relationships,
      // instead of failing.
      Map emptyMap = EmptyMap.INSTANCE;
      EmptyList emptyList = EmptyList.INSTANCE;
      if (ordinal != 1) {
         if (ordinal == 2) {
            ArrayList entries = Collections.list(zipFile.entries());
            ArrayList slideEntries = new ArrayList<>();
            int size = entries.size();
            int index = 0;
            while (index < size) {
               Object item = entries.get(index);
               index++;
               String name = ((ZipEntry) item).getName();
               // matches needs the whole name to fit, so relationship files such as
               // ppt/slides/_rels/slide1.xml.rels are not taken as slides.
               if (slideFilePattern.matches(name)) {
                  slideEntries.add(item);
               }
            }

            // The slide entries are ordered by Comparators(14) before their images are gathered,
            // and imagePaths keeps that order, which later sets the page numbers.
            Iterable sortedSlides = CollectionsKt.sortedWith(slideEntries, new Comparators(14));
            ArrayList imagePaths = new ArrayList<>();
            for (ZipEntry entry : (Iterable<ZipEntry>) sortedSlides) {
               // A slide part that cannot be found reads as null and ends as an empty id list, so
               // that slide adds nothing.
               byte[] slideBytes = readEntryBytes(zipFile, entry.getName());
               List embedIds;
               if (slideBytes != null) {
                  embedIds = findBlipEmbedIds(decodeTextWithFallback(slideBytes));
               } else {
                  embedIds = null;
               }

               if (embedIds == null) {
                  embedIds = emptyList;
               }

               if (!embedIds.isEmpty()) {
                  String slideName = entry.getName();
                  // For ppt/slides/slide3.xml this gives slideDir ppt/slides and slideFile
                  // slide3.xml, so the relationships part read is
                  // ppt/slides/_rels/slide3.xml.rels.
                  String slideDir = StringsKt.substringBeforeLast(slideName, '/', "");
                  String slideFile = StringsKt.substringAfterLast(slideName, '/', slideName);
                  byte[] relsBytes = readEntryBytes(zipFile,
                        slideDir.length() == 0 ? MiscUtils.concat3("_rels/", slideFile, ".rels") : slideDir + "/_rels/" + slideFile + ".rels");
                  Map relationships;
                  if (relsBytes != null) {
                     relationships = parseRelationships(decodeTextWithFallback(relsBytes));
                  } else {
                     relationships = null;
                  }

                  if (relationships == null) {
                     relationships = emptyMap;
                  }

                  Iterator iterator = embedIds.iterator();
                  while (iterator.hasNext()) {
                     // Ids without an entry in the relationships map are dropped; the rest keep
                     // the order of the blips within the slide.
                     String target = (String) relationships.get((String) iterator.next());
                     if (target != null) {
                        // Targets are resolved against ppt/slides, so ../media/image2.png becomes
                        // ppt/media/image2.png.
                        imagePaths.add(resolveRelativePath("ppt/slides", target));
                     }
                  }
               }
            }

            return imagePaths;
         }
      } else {
         // The Word body is a single part, and its relationships part is only read when at least
         // one blip id was found.
         byte[] documentBytes = readEntryBytes(zipFile, "word/document.xml");
         List embedIds;
         if (documentBytes != null) {
            embedIds = findBlipEmbedIds(decodeTextWithFallback(documentBytes));
         } else {
            embedIds = null;
         }

         if (embedIds == null) {
            embedIds = emptyList;
         }

         if (!embedIds.isEmpty()) {
            byte[] relsBytes = readEntryBytes(zipFile, "word/_rels/document.xml.rels");
            Map relationships;
            if (relsBytes != null) {
               relationships = parseRelationships(decodeTextWithFallback(relsBytes));
            } else {
               relationships = null;
            }

            if (relationships == null) {
               relationships = emptyMap;
            }

            ArrayList imagePaths = new ArrayList<>();
            Iterator iterator = embedIds.iterator();
            while (iterator.hasNext()) {
               // A target media/image1.png resolved against word gives word/media/image1.png, the
               // zip entry name looked up later.
               String target = (String) relationships.get((String) iterator.next());
               String path;
               if (target != null) {
                  path = resolveRelativePath("word", target);
               } else {
                  path = null;
               }

               if (path != null) {
                  imagePaths.add(path);
               }
            }

            return imagePaths;
         }
      }

      // Reached for any kind other than these two ordinals, and when the chosen part has no blip
      // ids.
      return emptyList;
   }

   public static final ExtractionResult extractImagesFromDoc(String filePath, DocumentKind type, String outDirPath, long batchId, int textPageCount, Function1 onProgress) {
      try {
         // The archive is closed on both paths: after the result is built, or through closeFinally
         // when anything inside throws, which keeps the original exception.
         ZipFile zipFile = new ZipFile(new File(filePath));
         ExtractionResult result;
         try {
            List partPaths = collectPartsByType(zipFile, type);
            ArrayList imagePaths = new ArrayList<>();
            Iterator iterator = partPaths.iterator();
            while (iterator.hasNext()) {
               Object item = iterator.next();
               // Filtering uses the lower-cased text after the last dot: word/media/image3.EMF
               // gives emf, which is not in imageExtensions.
               String extension = StringsKt.substringAfterLast((String) item, '.', "").toLowerCase(Locale.ROOT);
               if (imageExtensions.contains(extension)) {
                  imagePaths.add(item);
               }
            }

            ArrayList warnings = new ArrayList<>();
            // This counts only parts rejected by extension; missing, oversized or undecodable
            // images get their own warnings below.
            int skipped = partPaths.size() - imagePaths.size();
            if (skipped > 0) {
               warnings.add("已跳过 " + skipped + " 张非图片格式的内嵌图形（EMF/WMF 等矢量图），无法当页图");
            }

            // With no usable image paths, the page limit is not checked and the warnings, possibly
            // including the skipped count, are still returned.
            if (imagePaths.isEmpty()) {
               result = new ExtractionResult(EmptyList.INSTANCE, warnings);
            } else {
               // The limit counts candidates before any are dropped: 140 text pages plus 11 images
               // makes 151 and throws, while 140 plus 10 passes even if some images fail later.
               if (imagePaths.size() + textPageCount > 150) {
                  throw new IllegalArgumentException("这个文件有 " + textPageCount + " 页文字 + " + imagePaths.size()
                        + " 张内嵌图片，合计超过 150 页上限，请拆分后再上传");
               }

               ArrayList pages = new ArrayList<>();
               int size = imagePaths.size();
               int index = 0;
               // Image pages are numbered after the text pages.
               int pageNumber = textPageCount;
               while (index < size) {
                  Object item = imagePaths.get(index);
                  index++;
                  String imagePath = (String) item;
                  // A resolved path may name an entry absent from the archive; each such path is
                  // warned about and skipped.
                  ZipEntry entry = zipFile.getEntry(imagePath);
                  if (entry == null) {
                     warnings.add("有 1 张内嵌图片在压缩包里找不到，已跳过");
                     continue;
                  }

                  // The uncompressed size from the entry is compared with 12 × 1024 × 1024 bytes;
                  // getSize returns -1 when the size is unknown, which passes this check.
                  if (entry.getSize() > 12582912L) {
                     warnings.add("有 1 张内嵌图片超过 12MB，已跳过");
                     continue;
                  }

                  // A null from readEntryBytes or from downscaleToJpeg ends in the same
                  // undecodable warning.
                  byte[] imageBytes = readEntryBytes(zipFile, imagePath);
                  byte[] jpegBytes;
                  if (imageBytes != null) {
                     jpegBytes = downscaleToJpeg(imageBytes);
                  } else {
                     jpegBytes = null;
                  }

                  if (jpegBytes == null) {
                     warnings.add("有 1 张内嵌图片无法解码，已跳过");
                     continue;
                  }

                  // pageNumber advances only after a successful decode, so written files stay
                  // consecutive: with 5 text pages, two usable images become pages 6 and 7 even if
                  // one between them was skipped.
                  pageNumber++;
                  // Progress counts written images against all candidates, so it can finish below
                  // the total when images are skipped.
                  onProgress.invoke("正在提取内嵌图片（" + (pageNumber - textPageCount) + "/" + imagePaths.size() + " 张）");
                  // Same naming as renderPdfPages: batch 7 and page 6 give p7_6.jpg.
                  String fileName = "p" + batchId + "_" + pageNumber + ".jpg";
                  String outPath = QuizComposeUtilsKt.joinPath(outDirPath, fileName);
                  File outFile = new File(outPath);
                  File parentFile = outFile.getParentFile();
                  // Parent folders are created before writing, so an output directory that does
                  // not exist yet still works.
                  if (parentFile != null) {
                     parentFile.mkdirs();
                  }

                  pa.K(outFile, jpegBytes);
                  // Each PageText holds the written file's path.
                  pages.add(new PageText(outPath));
               }

               result = new ExtractionResult(pages, warnings);
            }
         } catch (Throwable e) {
            // Rethrowing inside try lets the finally close the archive through closeFinally, which
            // attaches any close failure to e instead of hiding it.
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(zipFile, e);
            }
         }

         zipFile.close();
         return result;
      } catch (Throwable undeclared) {
         // IOException and other checked exceptions leave unchanged through rethrowUnchecked, so
         // callers see the original type although the method declares none.
         throw rethrowUnchecked(undeclared);
      }
   }

   // A color counts as visible unless it is empty, "auto" or black.
   public static final boolean isVisibleColor(String value) {
      String trimmed;
      String normalized;
      // trim never returns null, so the null test only guards value itself; null input becomes the
      // empty string below.
      if (value != null && (trimmed = StringsKt.trim(value).toString()) != null) {
         normalized = StringsKt.removePrefix(trimmed, "#").toLowerCase(Locale.ROOT);
      } else {
         normalized = null;
      }

      if (normalized == null) {
         normalized = "";
      }

      // Examples: #FF0000 gives ff0000 and is visible; #000000, 000, AUTO and null are not.
      return normalized.length() != 0 && !normalized.equals("auto") && !normalized.equals("000000") && !normalized.equals("000");
   }

   /**
    * True only for off, none, false and 0 after trimming and lower-casing, so FALSE and " 0 "
    * count too; null and any other text give false.
    */
   public static final boolean isFalseValue(String value) {
      String trimmed;
      String normalized;
      if (value != null && (trimmed = StringsKt.trim(value).toString()) != null) {
         normalized = trimmed.toLowerCase(Locale.ROOT);
      } else {
         normalized = null;
      }

      if (normalized != null) {
         // The string switch compares hash codes first, but each case still checks equals, so a
         // value that only shares a hash is not taken as false.
         switch (normalized.hashCode()) {
            case 109935:
               if (normalized.equals("off")) {
                  return true;
               }
               break;
            case 3387192:
               if (normalized.equals("none")) {
                  return true;
               }
               break;
            case 97196323:
               if (normalized.equals("false")) {
                  return true;
               }
               break;
            case 48:
               if (normalized.equals("0")) {
                  return true;
               }
         }
      }

      return false;
   }

   // Walks the XML and adds one TextBlock per non-empty paragraph; emphasized runs (bold, underline, highlight, color) become its highlights.
   public static final void parseParagraphs(String xml, ArrayList blocks, Function1 isHeadingStyle) {
      // State runs across the flat node list: inParagraph and inRun track the open p and r
      // elements, runText and paragraphText gather text, and emphasisText joins consecutive
      // emphasized runs until a plain run or the paragraph end flushes it into highlights.
      ArrayList nodes = CoroutineUtils.parseXml(xml);
      StringBuilder paragraphText = new StringBuilder();
      StringBuilder runText = new StringBuilder();
      StringBuilder emphasisText = new StringBuilder();
      ArrayList highlights = new ArrayList<>();
      boolean inRun = false;
      boolean inParagraph = false;
      boolean runEmphasized = false;
      String paragraphStyle = null;
      for (int index = 0; index < nodes.size(); index++) {
         XmlNode node = (XmlNode) nodes.get(index);
         if (node instanceof XmlElement) {
            XmlElement element = (XmlElement) node;
            LinkedHashMap attributes = element.attributes;
            String tag = CoroutineUtils.localName(element.name);
            // Each matching case either continues, leaving state as it is, or breaks to the shared
            // line after the switch, which marks the current run as emphasized.
            switch (tag.hashCode()) {
               case -1949425841:
                  // srgbClr and color count only inside a run that is not yet emphasized, and only
                  // when isVisibleColor accepts the val, so black and auto text stay plain.
                  if (!tag.equals("srgbClr") || !inRun || runEmphasized || !isVisibleColor(CoroutineUtils.attributeValue(attributes, "val"))) {
                     continue;
                  }
                  break;
               case -1008274655:
                  // The style id is kept until the paragraph ends and is then handed to
                  // isHeadingStyle; a pStyle outside a paragraph is ignored.
                  if (!tag.equals("pStyle") || !inParagraph) {
                     continue;
                  }
                  paragraphStyle = CoroutineUtils.attributeValue(attributes, "val");
                  continue;
               case -681210700: {
                  if (!tag.equals("highlight") || !inRun) {
                     continue;
                  }
                  String highlightValue = CoroutineUtils.attributeValue(attributes, "val");
                  // highlight emphasizes unless its val is none in any letter case; a missing val
                  // still counts.
                  if (highlightValue != null && highlightValue.equalsIgnoreCase("none")) {
                     continue;
                  }
                  break;
               }
               case 98:
                  // A bare b with no val counts as bold, because isFalseValue(null) is false; b
                  // with val 0 or false does not.
                  if (!tag.equals("b") || !inRun || runEmphasized || isFalseValue(CoroutineUtils.attributeValue(attributes, "val"))) {
                     continue;
                  }
                  break;
               case 112:
                  // A new paragraph clears the text, pending emphasis and highlights, so anything
                  // left from an unterminated paragraph is dropped.
                  if (!tag.equals("p")) {
                     continue;
                  }
                  paragraphText.setLength(0);
                  highlights.clear();
                  emphasisText.setLength(0);
                  inParagraph = true;
                  paragraphStyle = null;
                  continue;
               case 114:
                  // A run start resets runEmphasized, so emphasis never carries over from the
                  // previous run.
                  if (!tag.equals("r")) {
                     continue;
                  }
                  runText.setLength(0);
                  runEmphasized = false;
                  inRun = true;
                  continue;
               case 116: {
                  // Text comes only from the node right after a non-self-closing t; text inside a
                  // paragraph but outside a run joins paragraphText but cannot become a highlight.
                  if (!tag.equals("t") || !inParagraph || element.selfClosing) {
                     continue;
                  }
                  int nextIndex = index + 1;
                  XmlNode next = (XmlNode) CollectionsKt.getOrNull(nodes, nextIndex);
                  if (next instanceof XmlText) {
                     String text = ((XmlText) next).text;
                     paragraphText.append(text);
                     if (inRun) {
                        runText.append(text);
                     }
                     // Moving index past the consumed text node keeps the loop from visiting it
                     // again.
                     index = nextIndex;
                  }
                  continue;
               }
               case 117: {
                  // u emphasizes unless its val is none; like b and color, it is skipped once the
                  // run is already emphasized.
                  if (!tag.equals("u") || !inRun || runEmphasized) {
                     continue;
                  }
                  String underlineValue = CoroutineUtils.attributeValue(attributes, "val");
                  if (underlineValue != null && underlineValue.equalsIgnoreCase("none")) {
                     continue;
                  }
                  break;
               }
               case 112148: {
                  // rPr reads its own b and u attributes and sets runEmphasized either way: true
                  // when b is present and not false, or u is present and not none, false
                  // otherwise; child elements visited later can still set it to true.
                  if (!tag.equals("rPr") || !inRun) {
                     continue;
                  }
                  String boldValue = CoroutineUtils.attributeValue(attributes, "b");
                  if (boldValue == null || isFalseValue(boldValue)) {
                     String underlineValue = CoroutineUtils.attributeValue(attributes, "u");
                     if (underlineValue == null || underlineValue.equalsIgnoreCase("none")) {
                        runEmphasized = false;
                        continue;
                     }
                  }
                  runEmphasized = true;
                  continue;
               }
               case 94842723:
                  if (!tag.equals("color") || !inRun || runEmphasized || !isVisibleColor(CoroutineUtils.attributeValue(attributes, "val"))) {
                     continue;
                  }
                  break;
               default:
                  continue;
            }

            runEmphasized = true;
         } else if (node instanceof XmlEndTag) {
            String tag = CoroutineUtils.localName(((XmlEndTag) node).name);
            // Only an r end tag while a run is open closes the run; an unmatched one changes
            // nothing.
            if (tag.equals("r")) {
               if (inRun) {
                  String run = runText.toString();
                  // Emphasized runs are concatenated, so bold "Key" followed by bold " term"
                  // becomes one phrase, "Key term", once a plain run or the paragraph end flushes
                  // it; a blank emphasized run flushes like a plain one.
                  if (runEmphasized && !StringsKt.isBlank(run)) {
                     emphasisText.append(run);
                  } else {
                     String pending = StringsKt.trim(emphasisText.toString()).toString();
                     emphasisText.setLength(0);
                     if (pending.length() > 0) {
                        highlights.add(pending);
                     }
                  }

                  runText.setLength(0);
                  inRun = false;
               }
            } else if (tag.equals("p") && inParagraph) {
               String pending = StringsKt.trim(emphasisText.toString()).toString();
               emphasisText.setLength(0);
               if (pending.length() > 0) {
                  highlights.add(pending);
               }

               String text = StringsKt.trim(paragraphText.toString()).toString();
               if (text.length() > 0) {
                  // A paragraph is a heading when the caller's predicate accepts its style id,
                  // which may be null, or when TitleUtils.isHeadingLine accepts its text.
                  boolean heading = (Boolean) isHeadingStyle.invoke(paragraphStyle) || TitleUtils.isHeadingLine(text);
                  PatternMatcher ordinalPattern = TitleUtils.ORDINAL_PATTERN;
                  ArrayList phrases = new ArrayList<>();
                  int size = highlights.size();
                  int position = 0;
                  while (position < size) {
                     Object item = highlights.get(position);
                     position++;
                     String phrase = StringsKt.trim((String) item).toString();
                     // Keeps phrases of at least two characters that contain a letter, cut to 40 characters.
                     keep: {
                        // For example, "a" is too short and "12" has no letter, so both are
                        // dropped, and a 55-character phrase is cut to its first 40;
                        // Character.isLetter also accepts CJK ideographs.
                        if (phrase.length() >= 2) {
                           for (int charIndex = 0; charIndex < phrase.length(); charIndex++) {
                              if (Character.isLetter(phrase.charAt(charIndex))) {
                                 if (phrase.length() > 40) {
                                    phrase = StringsKt.take(phrase, 40);
                                 }
                                 break keep;
                              }
                           }
                        }
                        phrase = null;
                     }

                     if (phrase != null) {
                        phrases.add(phrase);
                     }
                  }

                  // LinkedHashSet removes repeated phrases while keeping the order in which they
                  // first appeared.
                  List uniquePhrases = CollectionsKt.toList(new LinkedHashSet<>(phrases));
                  blocks.add(new TextBlock(text, heading, uniquePhrases, 0, 8));
               }

               inParagraph = false;
            }
         }
      }
   }

   public static final ArrayList readDocxParagraphs(String docxPath) {
      try {
         // Only word/document.xml is read, so text held in other parts of the package is not
         // included.
         ZipFile zipFile = new ZipFile(new File(docxPath));
         ArrayList blocks;
         try {
            byte[] documentBytes = readEntryBytes(zipFile, "word/document.xml");
            // A missing body part is reported as an IllegalArgumentException with a user-facing
            // message, and the archive is still closed through closeFinally.
            if (documentBytes == null) {
               throw new IllegalArgumentException("这个 Word 文档读不到正文，请确认文件没有损坏");
            }

            String xml = decodeTextWithFallback(documentBytes);
            blocks = new ArrayList<>();
            // SwitchLambda(17) is the heading-style predicate that parseParagraphs applies to each
            // paragraph's style id.
            parseParagraphs(xml, blocks, new SwitchLambda(17));
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(zipFile, e);
            }
         }

         zipFile.close();
         return blocks;
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   public static final byte[] readEntryBytes(ZipFile zipFile, String name) throws IOException {
      // Returns null only for a missing entry; read errors propagate to the caller.
      ZipEntry entry = zipFile.getEntry(name);
      if (entry != null) {
         InputStream inputStream = zipFile.getInputStream(entry);
         byte[] data;
         try {
            // available() only sizes the initial buffer, with 8192 bytes as the floor; the stream
            // still grows as needed.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            j84.D(inputStream, stream);
            data = stream.toByteArray();
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(inputStream, e);
            }
         }

         // The entry stream is closed here on success and through closeFinally on failure.
         inputStream.close();
         return data;
      }

      return null;
   }

   // Extracts the text of every page; any failure yields null.
   public static final PdfResult readPdfText(int pageHint, String pdfPath) {
      // A non-positive hint returns null before the file is touched; otherwise the hint plays no
      // further part.
      if (pageHint <= 0) {
         return null;
      }

      PDDocument document;
      try {
         // PdfBox-Android is initialized with the application context before loading; a failure
         // here or in load returns null, since nothing is open yet.
         PDFBoxResourceLoader.init(AppHolder.getInstance().getApplicationContext());
         document = PDDocument.load(new File(pdfPath));
      } catch (Throwable e) {
         return null;
      }

      PdfResult result;
      try {
         // The page count is read straight from the catalog's Pages dictionary.
         COSDictionary pageTreeRoot = (COSDictionary) document.getDocumentCatalog().getCOSObject().getDictionaryObject(COSName.PAGES);
         new HashSet<>();
         if (pageTreeRoot == null) {
            throw new IllegalArgumentException("page tree root cannot be null");
         }

         // When Pages points directly at a single page, that page is wrapped in a new root with it
         // as the only kid and Count 1, so the count below reads 1.
         if (COSName.PAGE.equals(pageTreeRoot.getCOSName(COSName.TYPE))) {
            COSArray kids = new COSArray();
            kids.add(pageTreeRoot);
            pageTreeRoot = new COSDictionary();
            pageTreeRoot.setItem(COSName.KIDS, kids);
            pageTreeRoot.setInt(COSName.COUNT, 1);
         }

         COSName countKey = COSName.COUNT;
         // A missing or zero Count gives 0 and returns null, the same as a PDF without text.
         int pageCount = pageTreeRoot.getInt(countKey, null, 0);
         if (pageCount <= 0) {
            result = null;
         } else {
            PDFTextStripper stripper = new PDFTextStripper();
            ArrayList blocks = new ArrayList<>();
            int[] pageLengths = new int[pageCount];
            int totalLength = 0;
            int nextPage;
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex = nextPage) {
               nextPage = pageIndex + 1;
               // Setting start and end to the same 1-based number makes each getText call return
               // just that page.
               stripper.setStartPage(nextPage);
               stripper.setEndPage(nextPage);
               Object extracted;
               try {
                  extracted = stripper.getText(document);
               } catch (Throwable e) {
                  extracted = ResultKt.createFailure(e);
               }

               // A page whose extraction throws counts as empty text, so one bad page does not
               // lose the others.
               if (extracted instanceof Failure) {
                  extracted = "";
               }

               String pageText = (String) extracted;
               // totalLength and pageLengths use the raw page text, before lines are merged and
               // brackets removed.
               totalLength += pageText.length();
               pageLengths[pageIndex] = pageText.length();
               PatternMatcher ordinalPattern = TitleUtils.ORDINAL_PATTERN;
               ArrayList lines = TitleUtils.mergeLines(new LineSource(2, pageText));
               int size = lines.size();
               int lineIndex = 0;
               while (lineIndex < size) {
                  Object item = lines.get(lineIndex);
                  lineIndex++;
                  // Each merged line loses its 【 and 】 brackets and is trimmed; empty lines are
                  // dropped and the rest keep their 1-based page number.
                  String line = StringsKt.trim(StringsKt.replace(StringsKt.replace((String) item, "【", "", false), "】", "", false)).toString();
                  if (line.length() != 0) {
                     blocks.add(new TextBlock(line, TitleUtils.isHeadingLine(line), null, nextPage, 4));
                  }
               }
            }

            // No blocks or no text at all returns null, so a scanned PDF without a text layer
            // yields null.
            if (blocks.isEmpty() || totalLength == 0) {
               result = null;
            } else {
               // One empty list per page is stored next to the blocks, making a list as long as
               // pageCount.
               ArrayList emptyPageLists = new ArrayList<>(pageCount);
               for (int index = 0; index < pageCount; index++) {
                  emptyPageLists.add(EmptyList.INSTANCE);
               }

               List lengths = zi.k0(pageLengths);
               result = new PdfResult(blocks, emptyPageLists, totalLength, lengths);
            }
         }
      } catch (Throwable e) {
         // On any failure the document is closed through closeFinally and null is returned, even
         // when closing fails too.
         try {
            CloseableKt.closeFinally(document, e);
         } catch (Throwable closeError) {
            return null;
         }
         return null;
      }

      // A failure while closing after a successful read also returns null and discards the result.
      try {
         document.close();
      } catch (Throwable e) {
         return null;
      }

      return result;
   }

   // Reads the paragraphs of each slide in slide-number order; the first paragraph of a slide is marked as its heading.
   public static final ArrayList readPptxSlides(String pptxPath) {
      try {
         ZipFile zipFile = new ZipFile(new File(pptxPath));
         ArrayList blocks;
         try {
            // Blocks are gathered per slide number first, because zip entry order need not follow
            // slide order.
            LinkedHashMap slides = new LinkedHashMap<>();
            ArrayList entries = Collections.list(zipFile.entries());
            int size = entries.size();
            int index = 0;
            while (index < size) {
               Object item = entries.get(index);
               index++;
               ZipEntry entry = (ZipEntry) item;
               MatchResult match = slideFilePattern.matchEntire(entry.getName());
               if (match == null) {
                  continue;
               }

               // Group 1 holds the digits; toIntOrNull gives null for a number too large for an
               // int, and that slide is skipped.
               Integer slideNumber = StringsKt.toIntOrNull((String) ((List) match.getGroupValues()).get(1));
               if (slideNumber != null) {
                  byte[] slideBytes = readEntryBytes(zipFile, entry.getName());
                  if (slideBytes == null) {
                     continue;
                  }

                  ArrayList slideBlocks = new ArrayList<>();
                  parseParagraphs(decodeTextWithFallback(slideBytes), slideBlocks, new SwitchLambda(18));
                  // A repeated slide number would replace the earlier list in the map.
                  slides.put(slideNumber, slideBlocks);
               }
            }

            // Fails only when no slide part was read; slides that parsed to no blocks still count.
            if (slides.isEmpty()) {
               throw new IllegalArgumentException("这个 PPT 读不到内容，请确认文件没有损坏");
            }

            blocks = new ArrayList<>();
            // Keys are sorted as numbers, so slide10 follows slide9 rather than slide1 as a string
            // sort would place it.
            Iterator slideNumbers = CollectionsKt.sorted((Iterable) slides.keySet()).iterator();
            while (slideNumbers.hasNext()) {
               Iterator slideIterator = ((Iterable) MapsKt.getValue(slides, ((Number) slideNumbers.next()).intValue())).iterator();
               int position = 0;
               while (slideIterator.hasNext()) {
                  Object item = slideIterator.next();
                  int nextPosition = position + 1;
                  if (position < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  TextBlock block = (TextBlock) item;
                  // Heading is decided by position alone, replacing the style and line checks made
                  // in parseParagraphs: the first block of each slide is its heading and no other
                  // is.
                  boolean isFirst = position == 0;
                  blocks.add(new TextBlock(block.text, isFirst, block.highlights, block.page));
                  position = nextPosition;
               }
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(zipFile, e);
            }
         }

         zipFile.close();
         return blocks;
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   // Maps relationship ids to their targets.
   public static final LinkedHashMap parseRelationships(String xml) {
      // LinkedHashMap keeps relationships in file order; a repeated Id replaces its earlier
      // target.
      LinkedHashMap relationships = new LinkedHashMap<>();
      ArrayList nodes = CoroutineUtils.parseXml(xml);
      int size = nodes.size();
      int index = 0;
      while (index < size) {
         Object item = nodes.get(index);
         index++;
         XmlNode node = (XmlNode) item;
         if (node instanceof XmlElement) {
            XmlElement element = (XmlElement) node;
            LinkedHashMap attributes = element.attributes;
            if (CoroutineUtils.localName(element.name).equals("Relationship")) {
               String id = CoroutineUtils.attributeValue(attributes, "Id");
               String target = CoroutineUtils.attributeValue(attributes, "Target");
               if (id != null && target != null) {
                  relationships.put(id, target);
               }
            }
         }
      }

      return relationships;
   }

   // Renders every PDF page to a JPEG in the output directory and returns the file paths.
   public static final ArrayList renderPdfPages(String pdfPath, String outDirPath, long batchId, Function1 onProgress) {
      try {
         // Opened read-only; the renderer and descriptor are closed on every exit below, including
         // the two early errors.
         ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
         PdfRenderer renderer = new PdfRenderer(descriptor);
         int pageCount = renderer.getPageCount();
         if (pageCount <= 0) {
            renderer.close();
            descriptor.close();
            throw new IllegalArgumentException("这个 PDF 里没有页面");
         }

         // The page limit is checked before any page is rendered, so a PDF over the limit leaves
         // no files behind.
         if (pageCount > 150) {
            renderer.close();
            descriptor.close();
            throw new IllegalArgumentException(ConcatUtils.surround(pageCount, "这份 PDF 有 ",
                  " 页，超过 150 页上限，请按章拆分后再上传"));
         }

         ArrayList pagePaths = new ArrayList<>();
         int pageIndex = 0;
         while (pageIndex < pageCount) {
            int pageNumber;
            PdfRenderer.Page page = null;
            Bitmap bitmap = null;
            String outPath;
            FileOutputStream stream;
            try {
               pageNumber = pageIndex + 1;
               // Progress is reported before the page opens, counting pages from 1.
               onProgress.invoke("正在渲染 PDF（" + pageNumber + "/" + pageCount + " 页）");
               // Only one page is open at a time: each page is closed before the next openPage
               // call, as PdfRenderer requires.
               page = renderer.openPage(pageIndex);
               float width = page.getWidth();
               float height = page.getHeight();
               Pair bitmapSize;
               if (!(width <= 0.0F) && !(height <= 0.0F)) {
                  // The ratio 1440 / longer side is passed to coerceIn with 0.5 and 3.0. For a 612 ×
                  // 792 pt page the ratio is about 1.82.
                  float scale = RangesKt.coerceIn(1440 / Math.max(width, height), 0.5F, 3.0F);
                  // Examples: 612 × 792 gives 1113 × 1440; a 100 × 50 page hits the 3.0 cap and
                  // gives 300 × 150; a 5000 × 4000 page hits the 0.5 floor and gives 2500 × 2000.
                  Integer scaledWidth = Math.max(1, kotlin.math.MathKt.roundToInt(width * scale));
                  Integer scaledHeight = Math.max(1, kotlin.math.MathKt.roundToInt(height * scale));
                  bitmapSize = new Pair(scaledWidth, scaledHeight);
               } else {
                  // A page without a positive size still gets a 1 × 1 bitmap, so a file is written
                  // and numbering stays aligned.
                  bitmapSize = new Pair(1, 1);
               }

               bitmap = Bitmap.createBitmap(((Number) bitmapSize.getFirst()).intValue(), ((Number) bitmapSize.getSecond()).intValue(), Bitmap.Config.ARGB_8888);
               // A new ARGB_8888 bitmap starts transparent; filling it white first gives areas the
               // renderer leaves unpainted a white background once the JPEG drops alpha.
               new Canvas(bitmap).drawColor(android.graphics.Color.WHITE);
               // With no clip and no matrix, the page is stretched to fill the bitmap.
               page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
               // Files are named p{batchId}_{pageNumber}.jpg, so batch 7, page 3 gives p7_3.jpg;
               // FileOutputStream overwrites an existing file of that name.
               String fileName = "p" + batchId + "_" + pageNumber + ".jpg";
               outPath = QuizComposeUtilsKt.joinPath(outDirPath, fileName);
               stream = new FileOutputStream(new File(outPath));
            } catch (Throwable e) {
               // A failure while opening or drawing the page releases the bitmap and page, then
               // the renderer and descriptor, before rethrowing.
               if (bitmap != null) {
                  bitmap.recycle();
               }
               if (page != null) {
                  page.close();
               }
               renderer.close();
               descriptor.close();
               throw e;
            }

            try {
               // If compress throws, the stream is closed through closeFinally, and the error is
               // rethrown after the renderer and descriptor are closed.
               bitmap.compress(Bitmap.CompressFormat.JPEG, 82, stream);
            } catch (Throwable e) {
               Throwable failure = e;
               try {
                  CloseableKt.closeFinally(stream, e);
               } catch (Throwable closeError) {
                  failure = closeError;
               }
               renderer.close();
               descriptor.close();
               throw failure;
            }

            try {
               // The stream is closed before the bitmap is recycled, and the path is added only
               // after the page is closed.
               stream.close();
               bitmap.recycle();
               page.close();
               pagePaths.add(outPath);
            } catch (Throwable e) {
               renderer.close();
               descriptor.close();
               throw e;
            }

            // pageNumber equals pageIndex + 1, so this moves on to the next page.
            pageIndex = pageNumber;
         }

         renderer.close();
         descriptor.close();
         return pagePaths;
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   // Resolves a relationship target against a base folder, dropping "." and applying ".." segments; a leading "/" makes it absolute.
   public static final String resolveRelativePath(String baseDir, String target) {
      // Targets are trimmed first so surrounding whitespace does not end up in a segment.
      String trimmed = StringsKt.trim(target).toString();
      if (StringsKt.startsWith(trimmed, "/", false)) {
         baseDir = "";
      }

      // Examples: ppt/slides with ../media/image1.png becomes ppt/media/image1.png; word with
      // /word/media/a.png ignores the base and becomes word/media/a.png.
      Iterable parts = StringsKt.split(baseDir.length() == 0 ? StringsKt.removePrefix(trimmed, "/") : MiscUtils.joinThree(baseDir, "/", trimmed), new char[]{'/'}, false, 0);
      ArrayList segments = new ArrayList<>();
      // Empty segments from doubled or trailing slashes are dropped, as are "." segments; ".."
      // removes the last kept segment.
      for (String part : (Iterable<String>) parts) {
         int hashCode = part.hashCode();
         if (hashCode != 0) {
            if (hashCode != 46) {
               if (hashCode == 1472 && part.equals("..")) {
                  // A ".." with nothing left to remove is ignored, so ../../x.png against word
                  // gives x.png.
                  if (!segments.isEmpty()) {
                     segments.remove(segments.size() - 1);
                  }
                  continue;
               }
            } else if (part.equals(".")) {
               continue;
            }
         } else if (part.equals("")) {
            continue;
         }

         segments.add(part);
      }

      // A limit of -1 means no truncation, so every segment is joined.
      return CollectionsKt.joinToString(segments, "/", "", "", -1, "...", null);
   }

   /** The lines (TextBlock) of a Word document: readDocxParagraphs. */
   public static final ArrayList readWordLines(String docxPath) {
      return readDocxParagraphs(docxPath);
   }

   /** The lines (TextBlock) of a PowerPoint file, slide by slide: readPptxSlides. */
   public static final ArrayList readSlideLines(String pptxPath) {
      return readPptxSlides(pptxPath);
   }

   /** The embedded images written as pages after textPageCount text pages: extractImagesFromDoc. */
   public static final ExtraPages extractImagePages(String filePath, DocumentKind type, String outDirPath, long batchId, int textPageCount, Function1 onProgress) {
      return extractImagesFromDoc(filePath, type, outDirPath, batchId, textPageCount, onProgress);
   }

   /** A PDF's text layer, or null when it has none: readPdfText. */
   public static final PdfTextLayer analyzePdfText(int pageHint, String pdfPath) {
      return readPdfText(pageHint, pdfPath);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as an unchecked type at each call site and the cast is erased at runtime, so
      // a checked exception is thrown unchanged; callers write throw rethrowUnchecked(...) only to
      // satisfy the compiler, since this method never returns.
      throw (T) thrown;
   }

   static {
      // The listed extensions are lower-case, and extractImagesFromDoc lower-cases each extension
      // before the lookup, so upper-case suffixes match as well.
      imageExtensions = cd3.k0(new String[]{"png", "jpg", "jpeg", "gif", "bmp", "webp"});
      // Only names of the form ppt/slides/slideN.xml match, with N being one or more digits
      // captured in group 1; the escaped dot matches only a literal dot.
      slideFilePattern = new Regex("ppt/slides/slide(\\d+)\\.xml");
   }
}
