package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data model (part of the stand-in server, not of the app): business units
 * with their help contacts, contractors, their users, products. Loaded from the JSON files in
 * stubs/server/data; every change made through the endpoints is kept here, in memory.
 */
public class Data {

    public static class App {
        public String minAppVersion;
        public int maxLoginAttempts;
        public String registerPath;
        public List<String> passwordPolicy = new ArrayList<>();
        public List<BusinessUnit> businessUnits = new ArrayList<>();
    }

    public static class BusinessUnit {
        public String id;
        public String name;
        public String image;
        public List<Department> departments = new ArrayList<>();
    }

    public static class Department {
        public String name;
        public List<Map<String, String>> contacts = new ArrayList<>();
    }

    public static class Address {
        public String id;
        public String address;
        public String city;
        public String postCode;
    }

    public static class Contractor {
        public String id;
        public String name;
        public String shortName;
        public String nip;
        public String businessUnit;
        public String address;
        public String city;
        public String postCode;
        public String phone;
        public String email;
        public String status;
        public String department;
        public String payerId;
        public String payerNip;
        public String payerName;
        public int paymentDays;
        public boolean fresh;
        public boolean clickAndCollect;
        public List<Address> logisticAddresses = new ArrayList<>();
    }

    public static class User {
        public String id;
        public String login;
        public String password;
        public String email;
        public String name;
        public String businessUnit;
        public boolean blocked;
        /** Login attempts left; at 0 the account is locked until the password is reset. */
        public int attempts;
        public boolean requiredPasswordChange;
        public List<String> contractors = new ArrayList<>();
        public Map<String, String> properties = new LinkedHashMap<>();
        /** The properties the app sent with its last checkLogin. */
        public transient Map<String, String> sentProperties = new LinkedHashMap<>();
    }

    public static class Named {
        public String id;
        public String name;
        public String parentId;
    }

    public static class Product {
        public String id;
        public String name;
        public List<String> ean = new ArrayList<>();
        public String unit;
        public String packUnit;
        public int packSize;
        public int vat;
        public double priceNetto;
        public double priceBrutto;
        public double stock;
        public String brand;
        public String manufacturer;
        public String category;
    }

    static class Contractors {
        List<Contractor> contractors = new ArrayList<>();
        List<User> users = new ArrayList<>();
    }

    static class Products {
        List<Named> brands = new ArrayList<>();
        List<Named> manufacturers = new ArrayList<>();
        List<Named> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
    }

    public final App app;
    public final List<Contractor> contractors;
    public final List<User> users;
    public final Products products;

    public Data(Path dir) throws IOException {
        app = read(dir.resolve("app.json"), App.class);
        Contractors c = read(dir.resolve("contractors.json"), Contractors.class);
        contractors = c.contractors;
        users = c.users;
        products = read(dir.resolve("products.json"), Products.class);
    }

    private static <T> T read(Path file, Class<T> type) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    /** The user with this login or e-mail, ignoring case; null when there is none. */
    public synchronized User user(String loginOrEmail) {
        for (User u : users) {
            if (u.login.equalsIgnoreCase(loginOrEmail) || (u.email != null && u.email.equalsIgnoreCase(loginOrEmail))) {
                return u;
            }
        }
        return null;
    }

    public synchronized Contractor contractor(String id) {
        for (Contractor c : contractors) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    public BusinessUnit businessUnit(String id) {
        for (BusinessUnit b : app.businessUnits) {
            if (b.id.equalsIgnoreCase(id)) return b;
        }
        return null;
    }
}
