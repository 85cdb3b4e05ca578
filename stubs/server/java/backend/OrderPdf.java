package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The file of a data order: a small real PDF (1.4, uncompressed) of two A4 pages drawn in vector
 * paths only, a planting plan (lawns, paths, trees, north arrow, scale bar) and its plant table
 * (tree symbols with bars for the counts). It holds no text, so that a viewer needs no fonts.
 */
final class OrderPdf {
    private static final String FRAME = "0.2 0.2 0.2 RG 2 w 30 30 535 782 re S 1 w 30 30 535 60 re S\n";

    private OrderPdf() {
    }

    static byte[] bytes() {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << >> /Contents 5 0 R >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << >> /Contents 6 0 R >>");
        objects.add(stream(plan()));
        objects.add(stream(table()));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder b = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            b.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        b.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, b.toString());
        return out.toByteArray();
    }

    /** Page 1: a lawn crossed by two paths, a tree row along each path, north arrow and scale bar. */
    private static String plan() {
        StringBuilder b = new StringBuilder(FRAME);
        b.append("0.80 0.91 0.74 rg 50 110 495 682 re f\n");
        b.append("0.86 0.84 0.80 rg 50 430 495 36 re f 279 110 36 682 re f\n");
        b.append("0.95 0.78 0.82 rg ").append(circle(170, 620, 45)).append(" f\n");
        b.append("0.98 0.88 0.55 rg ").append(circle(425, 270, 55)).append(" f\n");
        b.append("0.16 0.40 0.18 RG 1.5 w\n");
        for (int x = 80; x <= 515; x += 62) {
            if (x < 265 || x > 330) {
                tree(b, x, 490, 18);
                tree(b, x, 405, 18);
            }
        }
        for (int y = 160; y <= 760; y += 75) {
            if (y < 400 || y > 500) {
                tree(b, 255, y, 14);
                tree(b, 340, y, 14);
            }
        }
        b.append("0.2 0.2 0.2 rg 510 700 m 525 750 l 540 700 l 525 712 l h f\n");
        for (int i = 0; i < 4; i++) {
            b.append(i % 2 == 0 ? "0.2 0.2 0.2 rg " : "1 1 1 rg ").append(60 + i * 40).append(" 52 40 10 re f\n");
        }
        b.append("0.2 0.2 0.2 RG 0.8 w 60 52 160 10 re S\n");
        return b.toString();
    }

    /** Page 2: eight rows of a plant table, each a tree symbol and a bar as long as its count. */
    private static String table() {
        StringBuilder b = new StringBuilder(FRAME);
        int[] counts = {12, 8, 20, 6, 15, 30, 10, 4};
        b.append("0.2 0.2 0.2 RG 0.8 w 60 120 475 660 re S 150 120 m 150 780 l S\n");
        for (int i = 0; i < counts.length; i++) {
            int top = 780 - i * 82;
            if (i > 0) {
                b.append("60 ").append(top).append(" m 535 ").append(top).append(" l S\n");
            }
            b.append("0.16 0.40 0.18 RG 1.5 w\n");
            tree(b, 105, top - 41, 12 + i * 3 % 16);
            b.append(String.format(Locale.ROOT, "0.56 0.75 0.49 rg 170 %d %d 24 re f\n", top - 53, counts[i] * 12));
            b.append("0.2 0.2 0.2 RG 0.8 w\n");
        }
        return b.toString();
    }

    /** A tree seen from above: a green crown with its trunk dot. */
    private static void tree(StringBuilder b, int x, int y, int r) {
        b.append("0.35 0.63 0.30 rg ").append(circle(x, y, r)).append(" B\n");
        b.append("0.45 0.30 0.18 rg ").append(circle(x, y, 2.5)).append(" f\n");
    }

    /** A closed circle path of four Bezier curves. */
    private static String circle(double x, double y, double r) {
        double k = r * 0.5523;
        return String.format(Locale.ROOT,
                "%.1f %.1f m %.1f %.1f %.1f %.1f %.1f %.1f c %.1f %.1f %.1f %.1f %.1f %.1f c"
                        + " %.1f %.1f %.1f %.1f %.1f %.1f c %.1f %.1f %.1f %.1f %.1f %.1f c h",
                x + r, y, x + r, y + k, x + k, y + r, x, y + r,
                x - k, y + r, x - r, y + k, x - r, y,
                x - r, y - k, x - k, y - r, x, y - r,
                x + k, y - r, x + r, y - k, x + r, y);
    }

    private static String stream(String content) {
        return "<< /Length " + content.getBytes(StandardCharsets.US_ASCII).length + " >>\nstream\n" + content + "\nendstream";
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
