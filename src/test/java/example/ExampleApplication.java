/*
 * Small test application whose /books endpoint hands back whatever filters the resolver built, so
 * tests can read its output as JSON.
 */
package example;

import com.gitlab.torrarel.jsonapi.configuration.parameters.FilterOperator;
import com.gitlab.torrarel.jsonapi.configuration.parameters.FilterParameters;

import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @GetMapping("/books")
    public Map<String, Map<FilterOperator, String>> books(FilterParameters filterParameters) {
        // The map is written out unchanged, with the operator keys as their enum names, e.g.
        // {"author":{"EQ":"Herbert"}}.
        return filterParameters.getFilters();
    }

}
