// Stand-in for CloudConvert's API v1 (/v1/convert): document pages to images with Apache PDFBox, many pages zipped.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import standin.server.StandInServer.Part;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import static standin.server.StandInServer.ROUTES;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.m;

/** Converts the uploaded file with the posted converter options and keeps the result for download. */
final class Convert {
    /** Finished conversions by id: {file name, bytes}. */
    static final Map<String, Object[]> DOWNLOADS = new HashMap<>();

    private Convert() {
    }

    static void register() {
        ROUTES.put("/v1/convert", Convert::convert);
        ROUTES.put("/download/", r -> {
            Object[] file = DOWNLOADS.get(r.path.split("/")[2]);
            if (file == null)
                return json(404, m("message", "No such download"));
            return new Reply(200, ((String) file[0]).endsWith(".zip") ? "application/zip" : "image/" + ext((String) file[0]).replace("jpg", "jpeg"), (byte[]) file[1]);
        });
    }

    private static Reply convert(Req r) throws IOException {
        Part file = r.files.get("file");
        String in = r.p("inputformat").toLowerCase(Locale.ROOT), out = r.p("outputformat").isEmpty() ? "jpg" : r.p("outputformat").toLowerCase(Locale.ROOT);
        // Any non-empty apikey is accepted here, unlike CloudConvert, which rejects keys it does
        // not recognise.
        if (r.p("apikey").isEmpty())
            return error(401, "Invalid API key");
        if (file == null || file.data.length == 0)
            return error(400, "No input file was uploaded");
        if (!out.matches("jpe?g|png|gif|bmp"))
            return error(422, "Output format " + out + " is not supported");
        JsonObject options = r.p("converteroptions").startsWith("{") ? JsonParser.parseString(r.p("converteroptions")).getAsJsonObject() : new JsonObject();
        List<BufferedImage> pages = new ArrayList<>();
        if (in.equals("pdf")) {
            try (PDDocument doc = PDDocument.load(file.data)) {
                PDFRenderer renderer = new PDFRenderer(doc);
                int[] range = range(options, doc.getNumberOfPages());
                for (int i = range[0]; i <= range[1]; i++)
                    pages.add(renderer.renderImageWithDPI(i - 1, options.has("density") ? options.get("density").getAsInt() : 72, ImageType.RGB));
            } catch (IOException e) {
                return error(422, "The PDF could not be read: " + e.getMessage());
            }
        } else {
            // Only PDF pages and files that ImageIO can decode are converted in this stub, while
            // CloudConvert also converts many other document types into images.
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.data));
            if (image == null)
                return error(422, "Input format " + in + " cannot be converted to " + out);
            pages.add(image);
        }
        String base = r.p("filename").replaceAll("\\.[^.]*$", "");
        base = base.isEmpty() ? "output" : base;
        List<String> names = new ArrayList<>();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] result = null;
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            for (int i = 0; i < pages.size(); i++) {
                result = write(fit(pages.get(i), options), out, options.has("quality") ? options.get("quality").getAsInt() : 90);
                names.add(pages.size() == 1 ? base + "." + out : base + "-" + (i + 1) + "." + out);
                zip.putNextEntry(new ZipEntry(names.get(i)));
                zip.write(result);
            }
        }
        String id = UUID.randomUUID().toString().replace("-", ""), name = pages.size() == 1 ? names.get(0) : base + ".zip";
        byte[] bytes = pages.size() == 1 ? result : zipped.toByteArray();
        DOWNLOADS.put(id, new Object[]{name, bytes});
        String host = r.base.substring(r.base.indexOf("//"));
        return json(200, m("id", id, "url", host + "/process/" + id, "step", "finished", "message", "Conversion finished!", "percent", 100,
                "input", m("type", r.p("input"), "filename", file.filename, "size", file.data.length, "ext", in),
                "output", m("url", host + "/download/" + id + "/" + name, "filename", name, "ext", ext(name), "files", names, "size", bytes.length),
                "converter", m("format", out, "type", in.equals("pdf") ? "pdfbox" : "imageio", "options", options)));
    }

    private static Reply error(int status, String message) {
        return json(status, m("step", "error", "message", message, "error", message, "code", status));
    }

    /** First and last page (1-based) from page_range "a-b" or "a", else every page. */
    private static int[] range(JsonObject options, int pages) {
        String[] range = options.has("page_range") && !options.get("page_range").isJsonNull() ? options.get("page_range").getAsString().split("-") : new String[0];
        int from = range.length > 0 ? Math.max(1, Api.number(range[0], 1)) : 1;
        int to = range.length > 1 ? Math.min(pages, Api.number(range[1], pages)) : range.length == 1 ? from : pages;
        return new int[]{from, Math.min(to, pages)};
    }

    /** Applies resize "WxH" (crop fills and cuts, other modes fit; enlarges only with resizeenlarge) and grayscale. */
    private static BufferedImage fit(BufferedImage image, JsonObject options) {
        String[] box = options.has("resize") && !options.get("resize").isJsonNull() ? options.get("resize").getAsString().split("x") : new String[0];
        int w = box.length == 2 ? Api.number(box[0], 0) : 0, h = box.length == 2 ? Api.number(box[1], 0) : 0;
        boolean crop = options.has("resizemode") && options.get("resizemode").getAsString().equals("crop");
        boolean enlarge = options.has("resizeenlarge") && options.get("resizeenlarge").getAsBoolean();
        double scale = w > 0 && h > 0 ? (crop ? Math.max(w / (double) image.getWidth(), h / (double) image.getHeight())
                : Math.min(w / (double) image.getWidth(), h / (double) image.getHeight())) : 1;
        if (scale > 1 && !enlarge)
            scale = 1;
        int sw = (int) Math.round(image.getWidth() * scale), sh = (int) Math.round(image.getHeight() * scale);
        int ow = crop && scale != 1 ? Math.min(w, sw) : sw, oh = crop && scale != 1 ? Math.min(h, sh) : sh;
        boolean gray = options.has("grayscale") && options.get("grayscale").getAsBoolean();
        BufferedImage result = new BufferedImage(ow, oh, gray ? BufferedImage.TYPE_BYTE_GRAY : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = result.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, (ow - sw) / 2, (oh - sh) / 2, sw, sh, null);
        g.dispose();
        return result;
    }

    private static byte[] write(BufferedImage image, String format, int quality) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName(format.equals("jpg") ? "jpeg" : format).next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        if (param.canWriteCompressed() && format.startsWith("jp")) {
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(Math.max(1, Math.min(100, quality)) / 100f);
        }
        try (MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image, null, null), param);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }

    private static String ext(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
