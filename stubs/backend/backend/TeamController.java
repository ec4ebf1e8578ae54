/*
 * Stand-in for servicePoviderTeamController.php: a vendor's team members, listed, added and
 * deleted by the parent (vendor) user id. Seeded with three members of vendor "101".
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class TeamController {
    private static final String PATH = "servicePoviderTeamController.php";

    static final class Member {
        String service_provider_users_id, team_member_name, team_member_country_code, team_member_phone,
                team_member_email;
        transient String parent;

        Member(String id, String parent, String name, String code, String phone, String email) {
            service_provider_users_id = id;
            this.parent = parent;
            team_member_name = name;
            team_member_country_code = code;
            team_member_phone = phone;
            team_member_email = email;
        }
    }

    private final List<Member> members = new ArrayList<>();
    private int nextId = 501;

    private String newId() {
        return String.valueOf(nextId++);
    }

    static void install(VendorBackend b) {
        TeamController c = new TeamController();
        String v = VendorBackend.VENDOR_USER_ID;
        c.members.add(new Member(c.newId(), v, "Asha Verma", "+91", "9876500001", "asha@spiceroute.test"));
        c.members.add(new Member(c.newId(), v, "Rahul Mehta", "+91", "9876500002", "rahul@spiceroute.test"));
        c.members.add(new Member(c.newId(), v, "Neha Kapoor", "+91", "9876500003", "neha@spiceroute.test"));
        b.on(PATH, "getTeamMemberSp", r -> VendorBackend.list("team_member_list", c.team(r),
                "No team members found"));
        b.on(PATH, "addTeamMemberSp", r -> {
            c.members.add(new Member(c.newId(), r.text("parent_service_provider_users_id"),
                    r.text("team_member_name"), r.text("team_member_country_code"),
                    r.text("team_member_phone"), r.text("team_member_email")));
            return VendorBackend.ok("Team member added");
        });
        b.on(PATH, "deleteTeamMemberSp", r -> c.members.removeIf(m -> m.parent.equals(
                r.text("parent_service_provider_users_id"))
                && m.service_provider_users_id.equals(r.text("service_provider_users_id")))
                ? VendorBackend.ok("Team member deleted") : VendorBackend.fail("Team member not found"));
    }

    private List<Member> team(VendorBackend.Request r) {
        return members.stream().filter(m -> m.parent.equals(r.text("parent_service_provider_users_id")))
                .collect(Collectors.toList());
    }
}
