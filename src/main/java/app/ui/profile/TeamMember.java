/*
 * Immutable value holding a name, initials and an image URL, with equality and hashing over all
 * three.
 */
package app.ui.profile;

public final class TeamMember {
    public final String imageUrl;
    public final String initials;
    public final String name;

    /**
     * Arguments are name, initials, imageUrl. All three must be non-null, because equals and
     * hashCode call methods on them.
     */
    public TeamMember(String name, String initials, String imageUrl) {
        this.initials = initials;
        this.imageUrl = imageUrl;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamMember)) {
            return false;
        }
        TeamMember teamMember = (TeamMember) obj;
        String otherName = teamMember.name;
        String ownName = this.name;
        if (!ownName.equals(otherName)) {
            return false;
        }
        if (!this.initials.equals(teamMember.initials) || !this.imageUrl.equals(teamMember.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((name*31 + a fixed constant)*31 + initials)*31 + imageUrl over the same three
        // fields as equals, so equal members hash equally.
        return this.imageUrl.hashCode() + (((this.name.hashCode() * 31 + 1396927342) * 31) + this.initials.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints a fixed Co-founder role. Example: name "A", initials "AB" and imageUrl "u" give
        // "Founder(name=A, role=Co-founder, initials=AB, imageUrl=u)".
        StringBuilder r = new StringBuilder("Founder(name=");
        r.append(this.name).append(", role=Co-founder, initials=").append(this.initials).append(", imageUrl=");
        return r.append(this.imageUrl).append(")").toString();
    }
}
