# Rewrites resource XML that Debian's aapt 1 rejects (run with perl -0pi, one file at a time).
my $values = $ARGV =~ m{/values[^/]*/[^/]+$};
if ($values) {
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                       # <id> in values
  s{<attr\s+format="[^"]*"\s+(name="android:)}{<attr $1}g;                           # android: attr formats
  s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
} else {
  s{"\@id/}{"\@+id/}g;                                                              # forward @id references
  s{\@navigation/}{\@xml/}g;                                                        # navigation graphs staged as xml
}
