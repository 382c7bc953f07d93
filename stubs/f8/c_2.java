// Stand-in for the User Messaging Platform (not available here): the update-failure / form-dismissed listener (null means no error).
package f8;

public interface c_2 {
    void a(e_2 formError);
}
