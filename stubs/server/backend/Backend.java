// Stand-in for the app's HTTP backend: a JDK HttpServer answering POST /app/<endpoint> (form or multipart) with JSON from its Store; uploads are kept in memory under /files/.
package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    interface Handler { JsonElement handle(Map<String, String> p); }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");
    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    private Backend(int port) throws IOException {
        Store store = new Store();
        Assets.register(handlers, store);
        Records.register(handlers, store);
        Checks.register(handlers, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        System.out.println("http://localhost:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, fileTypes.get(path.substring(7)), files.get(path.substring(7)));
                return;
            }
            Handler h = path.startsWith("/app/") ? handlers.get(path.substring(5)) : null;
            if (h == null && !path.equals("/app/materielOssVideoUp")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = new HashMap<>();
            Object[] file = parse(ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()), p);
            JsonElement out = h != null ? h.handle(p) : upload(file, ex.getRequestHeaders().getFirst("Host"));
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement upload(Object[] file, String host) {
        if (file == null) return Store.obj("flag", "1");
        String fn = (String) file[0], ext = fn.lastIndexOf('.') >= 0 ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "img" + (files.size() + 1) + ext, type = (String) file[1];
        files.put(name, (byte[]) file[2]);
        fileTypes.put(name, type != null && type.startsWith("image/") ? type
                : ext.equals(".png") ? "image/png" : ext.equals(".gif") ? "image/gif" : ext.equals(".webp") ? "image/webp" : "image/jpeg");
        return Store.obj("flag", "0", "url", "http://" + (host != null ? host : "localhost:" + port()) + "/files/" + name);
    }

    /** Fills p with the form fields; returns the FIMG upload as {filename, content type, bytes}, or null. */
    private static Object[] parse(String ctype, byte[] body, Map<String, String> p) throws IOException {
        Object[] file = null;
        if (ctype != null && ctype.startsWith("multipart/")) {
            String boundary = "--" + ctype.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher n = NAME.matcher(h < 0 ? "" : part.substring(0, h));
                if (!n.find()) continue;
                String head = part.substring(0, h);
                byte[] data = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher f = FILE.matcher(head), t = TYPE.matcher(head);
                if (f.find() && n.group(1).equals("FIMG")) file = new Object[]{f.group(1), t.find() ? t.group(1) : null, data};
                else p.put(n.group(1), new String(data, StandardCharsets.UTF_8));
            }
        } else {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return file;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
