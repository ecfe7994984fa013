/*
 * Turns a video frame into lines of text with boxes in frame pixels, using two ONNX Runtime
 * sessions loaded lazily from assets. read calls load, which builds and caches an Engine holding
 * the environment, both sessions and the character list, or records a failure and returns null
 * from then on. detect scales the frame, runs the detection model, then thresholds, dilates and
 * labels the output into rectangles mapped back to frame coordinates. recognize crops each
 * rectangle, runs the recognition model and decodes its output greedily. Lines that survive are
 * sorted into rows and emitted as JSON.
 */
package com.drarovia.eye;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtSession;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.util.Pair;
import java.util.Comparator;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * 本机端侧识字：把视频帧变成一串带屏幕坐标的文本。
 *
 * <p>两个模型，都在 assets 里：{@code PP-OCRv6_det_small.onnx} 找文字在哪，{@code
 * PP-OCRv6_rec_tiny.onnx} 认文字是什么。
 */
public final class ScreenOcr {
    /**
     * Asset paths that load opens through the AssetManager; both sessions are built with the same
     * options.
     */
    public static final String DET_MODEL = "ocr/PP-OCRv6_det_small.onnx";
    public static final String REC_MODEL = "ocr/PP-OCRv6_rec_tiny.onnx";
    /**
     * Intra-op thread count given to both sessions.
     */
    public static final int THREADS = 4;

    // 检测和识别用的参数：
    public static final int DET_LIMIT_SIDE = 960;
    /**
     * A detection output value above this marks a pixel as text before dilation; DET_LIMIT_SIDE
     * caps the longer side of the detection input, and smaller frames keep scale 1.
     */
    public static final float DET_THRESH = 0.3f;
    /**
     * BOX_THRESH is the minimum mean detection value over a region's bounding rectangle;
     * UNCLIP_RATIO scales how far each kept rectangle is pushed outward.
     */
    public static final double BOX_THRESH = 0.5, UNCLIP_RATIO = 1.6;
    /**
     * MIN_SIZE rejects thin regions, both in detection pixels and again in frame pixels;
     * MAX_CANDIDATES ends region labelling after that many regions, so later regions in scan order
     * are never considered.
     */
    public static final int MIN_SIZE = 3, MAX_CANDIDATES = 1000;
    /**
     * Minimum average winning value over the decoded characters for a string to be kept.
     */
    public static final double MIN_SCORE = 0.5;
    /**
     * Recognition input is always REC_HEIGHT rows tall and at least REC_MIN_WIDTH columns wide.
     */
    public static final int REC_HEIGHT = 48, REC_MIN_WIDTH = 320;

    private final AssetManager assets;
    /**
     * Cached by load after the first successful build; stays null if loading failed.
     */
    private Engine engine;
    /**
     * Set once loading throws, so later calls return null without opening the assets again.
     */
    private boolean loadFailed;

    public ScreenOcr(AssetManager assets) {
        this.assets = assets;
    }

    /**
     * 把帧里的文字读出来，按行从上到下、行内从左到右排好。每项是
     * {@code {"t": 文字, "b": [左, 上, 右, 下]}}；模型加载不了时返回 {@code null}。
     */
    public JSONArray read(Bitmap frame) throws OrtException, JSONException {
        // A null engine means the models never loaded, and the caller gets null rather than an
        // empty array.
        Engine engine = load();
        if (engine == null) return null;
        long startAt = System.currentTimeMillis();
        List<Box> boxes = detect(engine, frame);
        long detectedAt = System.currentTimeMillis();
        List<Pair> lines = new ArrayList<>();
        // Boxes whose text recognize rejects are dropped here, so the output can hold fewer
        // entries than detection found.
        for (Box box : boxes) {
            String text = recognize(engine, frame, box);
            Pair line = text == null ? null : new Pair(box, text);
            if (line != null) lines.add(line);
        }
        // 先按行号分行，每行之内从左到右
        lines.sort(Comparator.comparing(ScreenOcr::sortKeyRow)     // 行序：按行号分行
                .thenComparing(ScreenOcr::sortKeyLeft));  // 行内从左到右
        // 诊断：这一帧识出几行、检测和识别各用了多久
        FileLog.INSTANCE.info("识字 " + frame.getWidth() + "x" + frame.getHeight() + "：" + lines.size() + " 行，检测 "
                + (detectedAt - startAt) + " ms、识别 "
                + (System.currentTimeMillis() - detectedAt) + " ms");
        JSONArray out = new JSONArray();
        for (Pair line : lines) {
            Box box = (Box) line.first;
            // Each entry pairs the text with its box in original frame pixels, already clamped
            // inside the frame by detect.
            out.put(new JSONObject().put("t", line.second).put("b", new JSONArray(
                    new int[]{box.getLeft(), box.getTop(), box.getRight(), box.getBottom()})));
        }
        return out;
    }

    // ---------- 识别 ----------

    /**
     * 把框裁出来认字：高至少是宽 1.5 倍的竖框先逆时针转 90 度。
     *
     * <p>字表的索引 0 是 CTC 空白类。标准 CTC 贪心解码：逐步取最大概率的类，丢 0（空白）、
     * 丢跟上一步重复的，中间夹开的空白会把重复分开所以相邻的真字照留；概率取解码出的字各步的
     * 平均。拿不准的（平均低于 {@link #MIN_SCORE}）或去掉首尾空白后为空的返回 {@code null}。
     */
    private String recognize(Engine engine, Bitmap frame, Box box) throws OrtException {
        // The box is clamped to the frame and detect keeps only boxes more than MIN_SIZE wide and
        // tall, so the crop has positive size and stays inside the frame.
        Bitmap crop = Bitmap.createBitmap(frame, box.getLeft(), box.getTop(),
                box.getRight() - box.getLeft(), box.getBottom() - box.getTop());
        if (crop.getHeight() >= crop.getWidth() * 1.5) {  // 竖着的框：逆时针转成横的
            int width = crop.getWidth(), height = crop.getHeight();
            Matrix turn = new Matrix();
            turn.postRotate(-90);
            // Rotating by -90 degrees swaps the sides, so a 20x60 crop (60 >= 30) becomes 60x20
            // before the ratio is taken.
            crop = Bitmap.createBitmap(crop, 0, 0, width, height, turn, true);
        }
        // Width over height after any rotation; a 200x40 crop gives 5.0.
        double ratio = (double) crop.getWidth() / crop.getHeight();
        // 输入宽度至少 REC_MIN_WIDTH，更宽的按比例；图按比例缩到 REC_HEIGHT 高，右边不够的部分补零
        int ceiling = (int) (REC_HEIGHT * Math.max(REC_MIN_WIDTH / (double) REC_HEIGHT, ratio));
        // Example: ratio 5.0 gives ceiling = 48 × max(6.67, 5.0) = 320 and width = min(320, 240) =
        // 240, so columns 240 to 319 stay zero; ratio 10 gives ceiling 480 and width 480 with no
        // padding.
        int width = Math.min(ceiling, (int) Math.ceil(REC_HEIGHT * ratio));
        // Height is forced to exactly REC_HEIGHT whatever the crop height, and Math.max keeps the
        // scaled width at least 1.
        Bitmap resized = Bitmap.createScaledBitmap(crop, Math.max(width, 1), REC_HEIGHT, true);
        // The tensor shape uses ceiling, the padded width, not the scaled width.
        float[] out = run(engine, engine.getRec(), toTensor(resized, ceiling),
                REC_HEIGHT, ceiling);
        // The output is read as consecutive groups of classes values, one group per time step, so
        // the character list length must equal the model's class count; steps is the integer
        // quotient.
        int classes = engine.getChars().size();
        StringBuilder text = new StringBuilder();
        double scoreSum = 0;
        int scoreCount = 0, lastId = -1;
        // Example: best ids per step 0, 5, 5, 0, 5, 7 emit 5, skip the repeat, reset on the blank,
        // then emit 5 and 7, giving characters 5, 5, 7 with three scores averaged.
        for (int step = 0, steps = out.length / classes; step < steps; step++) {
            // Starting at 0 means ties go to the lower index, and a step whose values are all
            // equal counts as blank.
            int bestId = 0;
            for (int k = 1; k < classes; k++)
                if (out[step * classes + k] > out[step * classes + bestId]) bestId = k;
            // 丢空白（索引 0）和跟上一步重复的同一个字（合并）
            if (bestId != lastId && bestId != 0) {
                text.append(engine.getChars().get(bestId));
                scoreSum += out[step * classes + bestId];
                scoreCount++;
            }
            // lastId is updated on blanks too, which is what lets a blank separate two equal
            // characters.
            lastId = bestId;
        }
        // Trimming removes spaces at the ends, including the appended last list entry, but their
        // scores are still in the average.
        String result = StringsKt.trim(text.toString()).toString();
        // scoreCount == 0 also guards the division; an empty decode, a low average or
        // whitespace-only text all yield null.
        if (scoreCount == 0 || scoreSum / scoreCount < MIN_SCORE || result.length() == 0) return null;
        return result;
    }

    // ---------- 检测 ----------

    /** 在帧里找文字在哪：缩放 → 阈值 → 膨胀 → 每个连通区域取外接框 → 外扩 → 回算到原帧坐标。 */
    private List<Box> detect(Engine engine, Bitmap frame) throws OrtException {
        // 长边不超过限边，宽高四舍五入到 32 的倍数，至少 32
        double scale = Math.min(1.0, (double) DET_LIMIT_SIDE / Math.max(frame.getWidth(), frame.getHeight()));
        // Example: a 1080×1920 frame gives scale 0.5; 540/32 = 16.875 rounds to 17 so w = 544, and
        // 960/32 = 30 gives h = 960, which slightly changes the aspect ratio that sx and sy undo
        // later.
        int w = Math.max(32, MathKt.roundToInt((int) (frame.getWidth() * scale) / 32.0) * 32),
                h = Math.max(32, MathKt.roundToInt((int) (frame.getHeight() * scale) / 32.0) * 32);
        Bitmap resized = Bitmap.createScaledBitmap(frame, w, h, true);
        // Input rows are exactly w wide here, so toTensor adds no padding; the output is read as
        // one value per mask pixel in row-major order.
        float[] prob = run(engine, engine.getDet(), toTensor(resized, w), h, w);

        boolean[] mask = new boolean[prob.length];
        for (int i = 0; i < mask.length; i++) mask[i] = prob[i] > DET_THRESH;
        // Dilation grows every region one pixel right and down, which joins fragments split by a
        // one-pixel gap.
        mask = dilate(mask, w, h);

        // 帧从缩小回到原屏，坐标乘回去
        double sx = (double) frame.getWidth() / w, sy = (double) frame.getHeight() / h;
        // With the 1080×1920 example, sx ≈ 1.985 and sy = 2.0; every expanded edge below is
        // multiplied back by these.
        List<Box> boxes = new ArrayList<>();
        for (int[] region : regions(mask, w, h)) {
            int left = region[0], top = region[1], right = region[2], bottom = region[3];
            int bw = right - left, bh = bottom - top;
            // Region edges are inclusive pixel indices, so bw and bh are one less than the pixel
            // span; a region 3 pixels wide has bw 2 and is dropped.
            if (Math.min(bw, bh) < MIN_SIZE) continue;
            // The mean covers the whole rectangle including background pixels, so sparse or
            // diagonal regions score below their text pixels.
            if (meanProb(prob, w, region) < BOX_THRESH) continue;
            // unclip：按 面积 × UNCLIP_RATIO / 周长 向外扩
            double distance = (double) (bw * bh) * UNCLIP_RATIO / (2.0 * (bw + bh));
            // Example: bw 100 and bh 10 give distance = 1000 × 1.6 / 220 ≈ 7.27, so each side
            // moves out about 7 detection pixels; this test rejects only regions whose expanded
            // short side stays under 5.
            if (Math.min(bw, bh) + 2.0 * distance < 5) continue;
            // Each side is expanded in detection coordinates, scaled to frame pixels, rounded and
            // clamped to the last valid column or row, so boxes at the frame edge can shrink.
            Box box = new Box(
                    RangesKt.coerceIn(MathKt.roundToInt((left - distance) * sx), 0, frame.getWidth() - 1),
                    RangesKt.coerceIn(MathKt.roundToInt((top - distance) * sy), 0, frame.getHeight() - 1),
                    RangesKt.coerceIn(MathKt.roundToInt((right + distance) * sx), 0, frame.getWidth() - 1),
                    RangesKt.coerceIn(MathKt.roundToInt((bottom + distance) * sy), 0, frame.getHeight() - 1));
            // A second, strict size test in frame pixels catches boxes flattened by clamping.
            if (box.getRight() - box.getLeft() > MIN_SIZE && box.getBottom() - box.getTop() > MIN_SIZE) boxes.add(box);
        }
        return boxes;
    }

    /** 膨胀：自己、左、上、左上任一为真就为真（2×2 核）。 */
    private boolean[] dilate(boolean[] src, int w, int h) {
        // Writing to a fresh array stops growth from spreading further within one pass; the x > 0
        // tests keep i - 1 from wrapping to the previous row's last pixel.
        boolean[] out = new boolean[src.length];
        for (int i = 0; i < src.length; i++) {
            int x = i % w, y = i / w;
            out[i] = src[i]
                    || (x > 0 && src[i - 1])
                    || (y > 0 && src[i - w])
                    || (x > 0 && y > 0 && src[i - w - 1]);
        }
        return out;
    }

    /** 候选框里（含四条边）的概率均值。 */
    private double meanProb(float[] prob, int w, int[] region) {
        // Edges are inclusive, matching regions, so a region from x 2 to x 4 averages three
        // columns.
        int left = region[0], top = region[1], right = region[2], bottom = region[3];
        double sum = 0;
        for (int y = top; y <= bottom; y++)
            for (int x = left; x <= right; x++) sum += prob[y * w + x];
        return sum / ((bottom - top + 1) * (right - left + 1));
    }

    /** 找非零连通块（8 邻域），每块返回 {左, 上, 右, 下}。 */
    private List<int[]> regions(boolean[] mask, int w, int h) {
        // Iterative flood fill: each pixel is marked seen before it is pushed, so it is pushed at
        // most once and a stack the size of the mask cannot overflow.
        boolean[] seen = new boolean[mask.length];
        int[] stack = new int[mask.length];
        List<int[]> regions = new ArrayList<>();
        for (int i0 = 0; i0 < mask.length; i0++) {
            if (!mask[i0] || seen[i0]) continue;
            // Bounds start at the seed pixel and widen as pixels are popped.
            int[] region = {i0 % w, i0 / w, i0 % w, i0 / w};  // 左、上、右、下
            int top = 0;
            stack[top++] = i0;
            seen[i0] = true;
            while (top > 0) {
                int i = stack[--top];
                int x = i % w, y = i / w;
                region[0] = Math.min(region[0], x);
                region[1] = Math.min(region[1], y);
                region[2] = Math.max(region[2], x);
                region[3] = Math.max(region[3], y);
                // Neighbour loops clamp to the image and include the centre pixel, which is
                // skipped because it is already seen.
                for (int ny = Math.max(0, y - 1); ny <= Math.min(h - 1, y + 1); ny++)
                    for (int nx = Math.max(0, x - 1); nx <= Math.min(w - 1, x + 1); nx++) {
                        int neighbor = ny * w + nx;
                        if (mask[neighbor] && !seen[neighbor]) {
                            seen[neighbor] = true;
                            stack[top++] = neighbor;
                        }
                    }
            }
            regions.add(region);
            // The cap is checked after adding, so at most MAX_CANDIDATES regions are returned.
            if (regions.size() >= MAX_CANDIDATES) break;
        }
        return regions;
    }

    // ---------- 模型运行 ----------

    private float[] run(Engine engine, OrtSession model, FloatBuffer input, int h, int w)
            throws OrtException {
        // The input buffer must hold exactly 3 × h × w floats for the shape {1, 3, h, w}; tensor
        // and result close on exit, so values are copied out first.
        try (OnnxTensor tensor = OnnxTensor.createTensor(engine.getEnv(), input, new long[]{1, 3, h, w});
             OrtSession.Result result = model.run(Collections.singletonMap(
                     model.getInputNames().iterator().next(), tensor))) {
            // 取第一个输出，整块摊平成一维数组
            FloatBuffer out = ((OnnxTensor) result.get(0)).getFloatBuffer();
            float[] values = new float[out.remaining()];
            out.get(values);
            return values;
        }
    }

    /**
     * 图变成 CHW float32、BGR 顺序、减 127.5 除 127.5；每行宽 {@code w}，图右边不够的部分留 0。
     */
    private FloatBuffer toTensor(Bitmap image, int w) {
        int iw = image.getWidth(), ih = image.getHeight();
        // getPixels yields packed ARGB ints; the alpha byte is never read.
        int[] pixels = new int[iw * ih];
        image.getPixels(pixels, 0, iw, 0, 0, iw, ih);
        // Rows are w wide and pixels past iw keep Java's default 0; iw must not exceed w or rows
        // would overlap.
        float[] data = new float[3 * ih * w];
        int planeSize = ih * w;
        for (int y = 0; y < ih; y++)
            for (int x = 0; x < iw; x++) {
                int pixel = pixels[y * iw + x];
                int i = y * w + x;
                // Dividing by 127.5 and subtracting 1 maps 0 to -1 and 255 to 1.
                data[i] = (pixel & 0xFF) / 127.5f - 1;            // B
                data[planeSize + i] = ((pixel >> 8) & 0xFF) / 127.5f - 1;   // G
                data[2 * planeSize + i] = ((pixel >> 16) & 0xFF) / 127.5f - 1;  // R
            }
        return FloatBuffer.wrap(data);
    }

    /** 模型 + 认字要用的字表。 */
    public static final class Engine {
        /**
         * Environment that run uses to create input tensors.
         */
        private final OrtEnvironment env;
        private final OrtSession det;
        private final OrtSession rec;

        public OrtEnvironment getEnv() { return env; }
        public OrtSession getDet() { return det; }
        public OrtSession getRec() { return rec; }

        /**
         * Entry k is the label for recognition class k; entry 0 is the blank.
         */
        private final List<String> chars;
        public List<String> getChars() { return chars; }

        public Engine(OrtEnvironment environment, OrtSession detModel, OrtSession recModel, List<String> characters) {
            env = environment;
            det = detModel;
            rec = recModel;
            chars = characters;
        }
    }

    /** 候选框：左、上、右、下，像素。 */
    public static final class Box {
        /**
         * Frame pixel coordinates, each clamped inside the frame by detect; recognize uses right
         * minus left and bottom minus top as the crop size.
         */
        private final int left, top, right, bottom;

        public int getLeft() { return left; }
        public int getTop() { return top; }
        public int getRight() { return right; }
        public int getBottom() { return bottom; }

        public Box(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Builds the engine at most once: a cached engine or a recorded failure returns immediately,
     * so a failed load is never retried for this instance.
     */
    private Engine load() {
        if (engine != null || loadFailed) return engine;
        // The sessions keep their own copy of the options, which are closed once both are built.
        try (OrtSession.SessionOptions options = new OrtSession.SessionOptions()) {
            OrtEnvironment env = OrtEnvironment.getEnvironment();
            options.setIntraOpNumThreads(THREADS);
            byte[] detBytes;
            // Each model is read fully into memory and passed to ONNX Runtime as bytes.
            try (InputStream in = assets.open(DET_MODEL)) { detBytes = ByteStreamsKt.readBytes(in); }
            OrtSession det = env.createSession(detBytes, options);
            byte[] recBytes;
            try (InputStream in = assets.open(REC_MODEL)) { recBytes = ByteStreamsKt.readBytes(in); }
            OrtSession rec = env.createSession(recBytes, options);
            // The character list comes from the recognition model's custom metadata under the key
            // character, one entry per line.
            String blocks = rec.getMetadata().getCustomMetadata().get("character");
            if (blocks == null) throw new IllegalStateException("识别模型里没有字表");
            // 字表：开头补空字符串当 CTC 空白类（索引 0），末尾补一个空格
            List<String> chars = CollectionsKt.plus(
                    CollectionsKt.plus(CollectionsKt.listOf(""), StringsKt.split(blocks, new String[]{"\n"}, false, 0)), " ");
            // Example: two metadata lines a and b give the list empty, a, b, space, so classes is
            // 4.
            engine = new Engine(env, Objects.requireNonNull(det), rec, chars);
        } catch (Throwable ex) {
            // Catching Throwable covers missing assets, model errors and the missing-list
            // exception alike; any of them disables recognition for this instance.
            FileLog.INSTANCE.error("加载识字模型失败，之后读不到控件的页面只给图", ex);
            loadFailed = true;
        }
        return engine;
    }

    // 排序键：行号（top 按 ROW_PX 四舍五入）、左边
    private static Integer sortKeyRow(Pair line) {
        // Example: tops 17 and 20 give 17/12 ≈ 1.42 and 20/12 ≈ 1.67, rounding to rows 1 and 2, so
        // boxes a few pixels apart can land in different rows.
        return MathKt.roundToInt(((Box) line.first).getTop() / (double) ROW_PX);
    }

    private static Integer sortKeyLeft(Pair line) {
        return ((Box) line.first).getLeft();
    }

    /**
     * Row height in frame pixels used by sortKeyRow.
     */
    public static final int ROW_PX = 12;
}
