package backend;

import java.net.URLConnection;

/**
 * Uploads area: uploads of the app (common/upload, multipart part "file"), served back at the URL
 * the upload answers; and the COS stand-in's bucket: PUT /cos/<key> stores, GET /cos/<key> serves.
 */
final class Uploads implements Backend.Area {
    private static final String SERVED = Backend.API + "files/";
    private Store store;
    private int count;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.post("common/upload", this::upload);
        b.get("files/*", r -> serve(SERVED + r.rest())).open();
        b.put("/cos/*", this::putObject).open();
        b.get("/cos/*", r -> serve("/cos/" + r.rest())).open();
    }

    private Object upload(Req r) {
        Req.Upload file = r.file("file");
        if (file == null) {
            throw Reply.fail(500, "上传文件不能为空");
        }
        String path = SERVED + (++count) + "-" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        store.putFile(path, typeOf(path, file.type), file.bytes);
        return Reply.of(200, "上传成功", r.base() + path);
    }

    private Object putObject(Req r) {
        String path = "/cos/" + r.rest();
        store.putFile(path, typeOf(path, r.header("Content-Type")), r.body());
        return Reply.raw("text/plain", new byte[0]);
    }

    private Object serve(String path) {
        Reply file = store.file(path);
        return file != null ? file : Reply.raw("text/plain", new byte[0]).status(404);
    }

    /** The type its name tells (the app sends every upload as image/png), else the one sent. */
    private static String typeOf(String path, String sent) {
        String guessed = URLConnection.guessContentTypeFromName(path);
        return guessed != null ? guessed : sent.isEmpty() ? "application/octet-stream" : sent;
    }
}
