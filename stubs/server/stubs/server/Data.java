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
        /** Days without deliveries, yyyy-MM-dd. */
        public List<String> freeDays = new ArrayList<>();
        /** Order status code → name. */
        public Map<String, String> orderStatuses = new LinkedHashMap<>();
    }

    public static class BusinessUnit {
        public String id;
        public String name;
        public String image;
        public List<Department> departments = new ArrayList<>();
        public List<Assortment> assortments = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
    }

    /** An offer type of a business unit; products carry one. */
    public static class Assortment {
        public int type;
        public String name;
        public String logisticName;
    }

    public static class Banner {
        public int id;
        public String name;
        public String slot;
        public int time;
        public int priority;
        public String image;
        public String link;
    }

    /** A weekly delivery: day 1 (Monday) … 7, hours, and the order deadline the day before. */
    public static class DeliveryDay {
        public int day;
        public String from;
        public String to;
        public String deadline;
    }

    /** An invoice: the products and quantities sold, its dates and what has been paid of it. */
    public static class Document {
        public String id;
        public String number;
        public String date;
        public String dueDate;
        public double paid;
        public List<Line> lines = new ArrayList<>();
    }

    public static class Line {
        public String product;
        public double quantity;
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
        /** A fresh-assortment contractor in SAP: its deals and complaints take the fresh forms. */
        public boolean freshSAP;
        public boolean clickAndCollect;
        public List<Address> logisticAddresses = new ArrayList<>();
        /** The executing branch (warehouse) code. */
        public String branch;
        /** Makroregion, GrupaKM and Sektor: what the bestsellers are ranked over. */
        public String region, kmGroup, sector;
        public double creditLimit;
        public double logisticMinimum;
        public List<DeliveryDay> deliveryDays = new ArrayList<>();
        public List<Document> documents = new ArrayList<>();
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
        public int rankId;
        public int typeId;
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
        public int offerType = 1;
        /** The budget promotion whose price the customer may lower from the budget; null: none. */
        public String budgetPromotion;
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

    public Product product(String id) {
        for (Product p : products.products) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    public Named named(List<Named> list, String id) {
        for (Named n : list) {
            if (n.id.equals(id)) return n;
        }
        return null;
    }

    /** The top-level category above the category (itself at the top; null for null). */
    public Named topCategory(Named category) {
        while (category != null && category.parentId != null) category = named(products.categories, category.parentId);
        return category;
    }

    public BusinessUnit businessUnit(String id) {
        for (BusinessUnit b : app.businessUnits) {
            if (b.id.equalsIgnoreCase(id)) return b;
        }
        return null;
    }
}
