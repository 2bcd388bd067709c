// Stand-in for the mobile ads SDK: an ad request, made from its builder.
package ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
