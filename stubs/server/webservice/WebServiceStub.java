/*
 * Stand-in for the app's real web service, which cannot be had here.
 * It does the real work on a small data file (stubs/server/data.json): it decrypts the
 * request fields with the app's AES scheme, checks the secret key, looks employees,
 * passwords, salary rows and grievance types up in the data, keeps changed passwords,
 * uploaded pictures, filed grievances and SMS requests in memory (per instance), and
 * encrypts its answers the same way the real service does. Plain JDK 17 + Gson.
 */
package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

public class WebServiceStub {
    private static final String[] PERSONAL_KEYS = {"ID", "Work_Order_ID", "Emp_Name", "Emp_Photo", "Gender",
            "Mobile_No", "DOB", "DateOfJoining", "Category_Name", "Bank_Account_No", "IFSC_Code",
            "EPF_Account_No", "ESIC_No"};
    private static final Set<String> CALLS = Set.of("Check_EmpLoginString", "getPersonalInfoXmlInStringPost",
            "sendSMSInStringPost", "changePassword", "savePicByPostByteData", "getSalaryXmlInStringPost",
            "getGrievanceMasterXmlInStringPost", "insertGrievanceDetails", "getGrievanceDetailsXmlInStringPost");

    public final List<Map<String, String>> filedGrievances = Collections.synchronizedList(new ArrayList<>());
    public final List<String> smsRequests = Collections.synchronizedList(new ArrayList<>());

    private final String encKey, secKey;
    private final List<JsonObject> employees = new ArrayList<>();
    private final List<JsonObject> master = new ArrayList<>();
    private final Map<String, String> passwords = new HashMap<>();   // mobile -> current password
    private final Map<String, byte[]> pictures = new HashMap<>();    // mobile -> raw uploaded pic bytes
    private HttpServer server;

    private WebServiceStub(JsonObject data) {
        encKey = data.get("encKey").getAsString();
        secKey = data.get("secKey").getAsString();
        for (JsonElement e : data.getAsJsonArray("employees")) {
            JsonObject emp = e.getAsJsonObject();
            employees.add(emp);
            passwords.put(emp.get("Mobile_No").getAsString(), emp.get("password").getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("grievanceMaster")) master.add(e.getAsJsonObject());
    }

    public static WebServiceStub start(int port) throws IOException {
        String text = Files.readString(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8);
        WebServiceStub s = new WebServiceStub(new Gson().fromJson(text, JsonObject.class));
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port).url());
    }

    // ---- crypto (same scheme as the app) ----
    private Cipher cipher(int mode) throws Exception {
        byte[] k = Arrays.copyOf(encKey.getBytes(StandardCharsets.UTF_8), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return c;
    }

    private byte[] decryptBytes(byte[] base64Text) throws Exception {
        return cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64Text));
    }

    private String dec(String s) {
        if (s == null) return null;
        try {
            return new String(decryptBytes(s.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private String enc(String s) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            int status = 200;
            String answer;
            String name = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (!CALLS.contains(name)) {
                status = 404;
                answer = "Unknown call: " + name;
            } else if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
                answer = "POST only";
            } else {
                Map<String, List<String>> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!secKey.equals(dec(first(form, "secKey")))) {
                    status = 403;
                    answer = "Forbidden: bad secKey";
                } else {
                    answer = dispatch(name, form);
                }
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, List<String>> parseForm(String body) {
        Map<String, List<String>> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private static String first(Map<String, List<String>> form, String k) {
        List<String> l = form.get(k);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    /** Does one known call (secKey already checked) and returns the answer text. */
    private synchronized String dispatch(String name, Map<String, List<String>> form) {
        switch (name) {
            case "Check_EmpLoginString": {
                String mobile = field(form, "mobileNo"), pw = field(form, "password");
                boolean ok = mobile != null && pw != null && pw.equals(passwords.get(mobile));
                return enc(ok ? "LOGIN_OK" : "LOGIN_FAILED");
            }
            case "getPersonalInfoXmlInStringPost": {
                JsonArray arr = new JsonArray();
                JsonObject emp = byMobile(field(form, "mobileNo"));
                if (emp != null) {
                    JsonObject o = new JsonObject();
                    for (String k : PERSONAL_KEYS) {
                        if (k.equals("Emp_Photo")) {
                            byte[] pic = pictures.get(emp.get("Mobile_No").getAsString());
                            if (pic != null) o.addProperty(k, Base64.getEncoder().encodeToString(pic));
                        } else {
                            o.add(k, emp.get(k));
                        }
                    }
                    arr.add(o);
                }
                return enc(arr.toString());
            }
            case "sendSMSInStringPost": {
                String mobile = field(form, "mobileNo");
                if (mobile != null) smsRequests.add(mobile);
                return enc("SMS_SENT");
            }
            case "changePassword": {
                String user = field(form, "userId"), oldPw = field(form, "oldPassword"), newPw = field(form, "newPassword");
                if (user != null && oldPw != null && oldPw.equals(passwords.get(user)) && newPw != null && !newPw.isEmpty()) {
                    passwords.put(user, newPw);
                    return enc("SUCCESS");
                }
                return enc("FAILED");
            }
            case "savePicByPostByteData":
                return savePic(form);
            case "getSalaryXmlInStringPost": {
                JsonArray arr = new JsonArray();
                JsonObject emp = byMobile(field(form, "mobileNo"));
                String month = field(form, "month");
                if (emp != null && month != null)
                    for (JsonElement r : emp.getAsJsonArray("salary"))
                        if (month.equals(r.getAsJsonObject().get("Attendance_Month").getAsString())) arr.add(r);
                return enc(arr.toString());
            }
            case "getGrievanceMasterXmlInStringPost": {
                StringBuilder sb = new StringBuilder("<NewDataSet>");
                for (JsonObject g : master)
                    sb.append("<Table1><Grievance_Id>").append(xml(g.get("Grievance_Id").getAsString()))
                            .append("</Grievance_Id><Grievance_Desc>").append(xml(g.get("Grievance_Desc").getAsString()))
                            .append("</Grievance_Desc><Parent_Id>").append(xml(g.get("Parent_Id").getAsString()))
                            .append("</Parent_Id></Table1>");
                return sb.append("</NewDataSet>").toString();
            }
            case "insertGrievanceDetails": {
                Map<String, String> g = new LinkedHashMap<>();
                for (String k : new String[]{"workOrderId", "empId", "grievanceTypeId", "month", "grievanceDesc"})
                    g.put(k, field(form, k));
                if (byId(g.get("empId")) == null || masterEntry(g.get("grievanceTypeId")) == null) return "FAILED";
                filedGrievances.add(g);
                return "SUCCESS";
            }
            case "getGrievanceDetailsXmlInStringPost": {
                String empId = field(form, "empId");
                JsonArray arr = new JsonArray();
                synchronized (filedGrievances) {
                    for (Map<String, String> g : filedGrievances) {
                        if (empId == null || !empId.equals(g.get("empId"))) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("Salary_Month", g.get("month"));
                        JsonObject m = masterEntry(g.get("grievanceTypeId"));
                        o.addProperty("Grievance_Type", m == null ? null : m.get("Grievance_Desc").getAsString());
                        o.addProperty("Grievance_Desc", g.get("grievanceDesc"));
                        arr.add(o);
                    }
                }
                return enc(arr.toString());
            }
            default:
                throw new IllegalArgumentException(name);
        }
    }

    private String savePic(Map<String, List<String>> form) {
        try {
            List<String> parts = form.getOrDefault("pic", List.of());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (String p : parts) bytes.write(Byte.parseByte(p.trim()));
            byte[] pic = bytes.toByteArray();
            byte[] plain = decryptBytes(pic);
            String user = field(form, "userId");
            boolean jpeg = plain.length >= 2 && (plain[0] & 0xFF) == 0xFF && (plain[1] & 0xFF) == 0xD8;
            if (!jpeg || !"image/jpeg".equals(field(form, "mimeType")) || byMobile(user) == null) return "FAILED";
            pictures.put(user, pic);
            return "SUCCESS";
        } catch (Exception e) {
            return "FAILED";
        }
    }

    private String field(Map<String, List<String>> form, String k) {
        return dec(first(form, k));
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject e : employees) if (e.get("Mobile_No").getAsString().equals(mobile)) return e;
        return null;
    }

    private JsonObject byId(String id) {
        for (JsonObject e : employees) if (e.get("ID").getAsString().equals(id)) return e;
        return null;
    }

    private JsonObject masterEntry(String id) {
        if (id == null) return null;
        for (JsonObject g : master) if (g.get("Grievance_Id").getAsString().equals(id.trim())) return g;
        return null;
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
