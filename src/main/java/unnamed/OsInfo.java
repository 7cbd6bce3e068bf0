/*
 * A value type describing an operating system by name, version and major version. Equality
 * compares all three fields.
 */
package unnamed;

public final class OsInfo {
    public final String name;
    public final String version;
    public final String versionMajor;

    public OsInfo(String name, String version, String versionMajor) {
        // All three strings must be non-null, which lets hashCode call hashCode on each of them
        // directly.
        Checks.checkAllNotNull(name, version, versionMajor);
        this.name = name;
        this.version = version;
        this.versionMajor = versionMajor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OsInfo)) return false;
        OsInfo other = (OsInfo) o;
        return ObjectsHelper.areEqual(this.name, other.name) &&
               ObjectsHelper.areEqual(this.version, other.version) &&
               ObjectsHelper.areEqual(this.versionMajor, other.versionMajor);
    }

    @Override
    public final int hashCode() {
        // The name hash is multiplied by 31 before mixHash folds in the version with 961, which is
        // 31 squared. The major version's hash is added last.
        int result = Checks.mixHash(name.hashCode() * 31, 961, version);
        return versionMajor.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(StringConcatHelper.builderOf("Os(name=", name, ", version=", version, ", build=null, versionMajor="), versionMajor, ")");
    }
}
