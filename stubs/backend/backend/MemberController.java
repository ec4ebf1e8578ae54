/*
 * Stand-in for fast_member_list_controller.php: the member directory of blocks, floors and member
 * units (getAllDetailsNewTag, with floor, blood group, professional type and distance), the member
 * list for search (getMemberList) and a member's profile (getProfileData). Seeded with three blocks.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

final class MemberController {
    private static final String PATH = "fast_member_list_controller.php";

    static final class Member {
        String user_id, unit_id, unit_name, block_id, floor_id, name, mobile, public_mobile, email, blood, profession;
        double lat, lng;

        Member(String userId, String unitId, String unitName, String blockId, String floorId, String name, String mobile,
               String publicMobile, String email, String blood, String profession, double lat, double lng) {
            user_id = userId;
            unit_id = unitId;
            unit_name = unitName;
            block_id = blockId;
            floor_id = floorId;
            this.name = name;
            this.mobile = mobile;
            public_mobile = publicMobile;
            this.email = email;
            this.blood = blood;
            this.profession = profession;
            this.lat = lat;
            this.lng = lng;
        }
    }

    private final Map<String, String> blocks = new LinkedHashMap<>();
    /** floor id to {block id, floor name} */
    private final Map<String, String[]> floors = new LinkedHashMap<>();
    private final List<Member> members = new ArrayList<>();

    static void install(VendorBackend b) {
        MemberController c = new MemberController();
        c.blocks.put("1", "A");
        c.blocks.put("2", "B");
        c.blocks.put("3", "C");
        c.floors.put("1", new String[]{"1", "Ground floor"});
        c.floors.put("2", new String[]{"1", "First floor"});
        c.floors.put("3", new String[]{"2", "Ground floor"});
        c.floors.put("4", new String[]{"2", "First floor"});
        c.floors.put("5", new String[]{"3", "Ground floor"});
        c.members.add(new Member("201", "1", "101", "1", "1", "Ravi Shah", "9825000101", "0", "ravi@members.test", "A+", "Doctor", 23.0230, 72.5720));
        c.members.add(new Member("202", "2", "102", "1", "1", "Meena Patel", "9825000102", "1", "meena@members.test", "B+", "Lawyer", 23.0300, 72.5800));
        c.members.add(new Member("203", "3", "201", "1", "2", "Karan Desai", "9825000201", "0", "", "A+", "Engineer", 23.1000, 72.6500));
        c.members.add(new Member("204", "4", "202", "1", "2", "Sonal Joshi", "9825000202", "0", "sonal@members.test", "O+", "Doctor", 23.2000, 72.6000));
        c.members.add(new Member("205", "5", "101", "2", "3", "Anil Kumar", "9825000301", "0", "anil@members.test", "B+", "Teacher", 23.0250, 72.5750));
        c.members.add(new Member("206", "6", "201", "2", "4", "Pooja Nair", "9825000302", "1", "pooja@members.test", "AB+", "Engineer", 23.3000, 72.7000));
        c.members.add(new Member("207", "7", "101", "3", "5", "Farhan Ali", "9825000401", "0", "farhan@members.test", "O-", "Lawyer", 23.0500, 72.6000));
        b.on(PATH, "getAllDetailsNewTag", c::allDetails);
        b.on(PATH, "getMemberList", r -> VendorBackend.list("members", c.members.stream().map(m -> c.member(m, false))
                .collect(Collectors.toList()), "No members found"));
        b.on(PATH, "getProfileData", r -> c.members.stream().filter(m -> m.user_id.equals(r.text("user_id"))).findFirst()
                .<Object>map(m -> {
                    Map<String, Object> reply = VendorBackend.ok("Success");
                    reply.putAll(c.member(m, true));
                    return reply;
                }).orElse(VendorBackend.fail("Member not found")));
    }

    private Map<String, Object> member(Member m, boolean profile) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user_id", m.user_id);
        out.put("user_full_name", m.name);
        out.put("block_name", blocks.get(m.block_id));
        out.put("unit_name", m.unit_name);
        out.put("user_mobile", m.mobile);
        if (profile) {
            out.put("public_mobile", m.public_mobile);
            out.put("user_email", m.email);
            out.put("blood_group", m.blood);
            out.put("professional_type", m.profession);
        }
        return out;
    }

    private Map<String, Object> block(String id) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("block_id", id);
        out.put("block_name", blocks.get(id));
        out.put("total_population", String.valueOf(members.stream().filter(m -> m.block_id.equals(id)).count()));
        return out;
    }

    /** Units of block_id (else of the first block), narrowed by floor, blood group and professional type. */
    private Object allDetails(VendorBackend.Request r) {
        String given = r.text("block_id").equals("-1") ? "" : r.text("block_id");
        String blockId = given.isEmpty() ? blocks.keySet().iterator().next() : given;
        if (!blocks.containsKey(blockId)) {
            return VendorBackend.fail("Block not found");
        }
        double lat = number(r.text("user_latitude")), lng = number(r.text("user_longitude"));
        List<Map<String, Object>> units = new ArrayList<>();
        String lastFloor = "";
        for (Member m : members) {
            if (!m.block_id.equals(blockId) || !matches(r, "floor_id", m.floor_id) || !matches(r, "blood_group", m.blood)
                    || !matches(r, "professional_type", m.profession)) {
                continue;
            }
            Map<String, Object> unit = new LinkedHashMap<>();
            unit.put("unit_id", m.unit_id);
            unit.put("unit_name", m.unit_name);
            unit.put("floor_id", m.floor_id);
            unit.put("floor_name", m.floor_id.equals(lastFloor) ? "" : floors.get(m.floor_id)[1]);
            unit.put("user_block_id", m.block_id);
            unit.put("user_id", m.user_id);
            unit.put("user_full_name", m.name);
            unit.put("user_mobile", m.mobile);
            unit.put("public_mobile", m.public_mobile);
            unit.put("user_email", m.email);
            unit.put("radius_distance", lat == 0 && lng == 0 ? "" : String.format(Locale.ROOT, "%.2f", km(lat, lng, m.lat, m.lng)));
            units.add(unit);
            lastFloor = m.floor_id;
        }
        if (units.isEmpty()) {
            return VendorBackend.fail("No members found");
        }
        List<Map<String, Object>> all = blocks.keySet().stream().map(this::block).collect(Collectors.toList());
        List<Map<String, Object>> floor = new ArrayList<>();
        floors.forEach((id, f) -> {
            if (f[0].equals(blockId)) {
                floor.add(Map.of("floor_id", id, "floor_name", f[1]));
            }
        });
        return VendorBackend.ok("Success", "blocks", all, "list_blocks", given.isEmpty() ? all : List.of(block(blockId)),
                "floor", floor, "units", units, "business_categories",
                new ArrayList<>(members.stream().map(m -> m.profession).collect(Collectors.toCollection(TreeSet::new))));
    }

    private static boolean matches(VendorBackend.Request r, String field, String value) {
        return r.text(field).isEmpty() || r.text(field).equalsIgnoreCase(value);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
